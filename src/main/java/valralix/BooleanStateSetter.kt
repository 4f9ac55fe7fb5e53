package valralix

import androidx.compose.runtime.MutableState

/** Writes the given value into the boolean state. */
private class BooleanStateSetter(
    private val state: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * Writing the state recomposes any composable that reads it.
     */
    override fun invoke(it: Boolean) {
        state.value = it
    }
}
