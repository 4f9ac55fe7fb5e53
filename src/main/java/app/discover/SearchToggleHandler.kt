/*
 * Callback for opening or closing search. It copies the given flag into the shared search state
 * and logs "discover_search" only when search is opened.
 */
package app.discover

import androidx.compose.runtime.MutableState
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

class SearchToggleHandler(
    private val searchState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (value) {
            Firebase.analytics.logEvent("discover_search") {}
        }
        val shouldExpand = value
        searchState.value = shouldExpand
    }
}
