/*
 * Zero-argument callback that sets a shared Boolean Compose state back to false.
 */
package valralix

import androidx.compose.runtime.MutableState

class ResetFlagAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
