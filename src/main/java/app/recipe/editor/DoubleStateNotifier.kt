/*
 * Reads the Double State on each invoke, not at construction, so the callback gets the current
 * value.
 */
package app.recipe.editor

import androidx.compose.runtime.State

internal class DoubleStateNotifier(
    private val value: State<Double>,
    private val callback: (Double) -> Unit
) : () -> Unit {
    override fun invoke() {
        val value = value.value
        callback(value)
    }
}
