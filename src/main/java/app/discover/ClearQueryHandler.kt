/*
 * Callback that empties the shared query state when invoked.
 */
package app.discover

import androidx.compose.runtime.MutableState

class ClearQueryHandler(
    private val queryState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        queryState.value = ""
    }
}
