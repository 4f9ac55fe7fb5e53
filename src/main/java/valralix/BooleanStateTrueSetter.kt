/*
 * A no-argument callback that sets the captured boolean state to true.
 */
package valralix

import androidx.compose.runtime.MutableState

private class BooleanStateTrueSetter(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
