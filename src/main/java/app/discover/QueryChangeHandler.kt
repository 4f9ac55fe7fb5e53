/*
 * Text-change callback that writes each new value straight into the shared query state.
 */
package app.discover

import androidx.compose.runtime.MutableState

class QueryChangeHandler(
    private val queryState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        val newQuery = value
        queryState.value = newQuery
    }
}
