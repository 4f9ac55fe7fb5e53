package valralix

import androidx.compose.runtime.MutableState

/** Updates the query state with the given text. */
private class QueryStateSetter(
    private val state: MutableState<String>,
) : (String) -> Unit {
    /**
     * Stores the text as given, with no trimming or other normalising.
     */
    override fun invoke(it: String) {
        state.value = it
    }
}
