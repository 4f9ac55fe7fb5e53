/*
 * Turns a MutableState<Float> into a callback that overwrites its value.
 */
package developer.greeting

import androidx.compose.runtime.MutableState

class FloatStateUpdater(private val state: MutableState<Float>) : (Float) -> Unit by { scale ->
    state.value = scale
}
