package app.ui.button

/**
 * The two sizes the buttons in ButtonKt.kt come in.
 */
enum class ButtonSize {
    SMALL,
    LARGE,
}
