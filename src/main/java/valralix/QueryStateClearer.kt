/*
 * Resets the captured query text to an empty string when it is invoked as a callback.
 */
package valralix

import androidx.compose.runtime.MutableState

/** Clears the query state. */
private class QueryStateClearer(
    private val state: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        state.value = ""
    }
}
