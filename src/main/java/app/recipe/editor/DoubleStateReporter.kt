/*
 * Reads the Double State each time it is invoked, not once, and hands that current value to
 * onChange.
 */
package app.recipe.editor

import androidx.compose.runtime.State

internal class DoubleStateReporter(
    private val value: State<Double>,
    private val onChange: (Double) -> Unit
) : () -> Unit {
    override fun invoke() {
        val value = value.value
        onChange(value)
    }
}
