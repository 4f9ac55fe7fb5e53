package app.composables

/**
 * The font a NumberPicker shows its value in: the default one, or monospaced so that digits keep
 * their places while the value changes.
 */
enum class CoffeeGramsDecrementHandler {
    DEFAULT,
    MONOSPACED,
}
