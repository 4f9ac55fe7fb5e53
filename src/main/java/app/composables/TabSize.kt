package app.composables

/**
 * The two sizes a [Tab] is drawn in.
 */
enum class TabSize {
    SMALL,
    LARGE,
}
