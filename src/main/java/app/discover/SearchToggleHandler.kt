package app.discover

import androidx.compose.runtime.MutableState
import app.analytics.Analytics
import app.events.EventBundle

class SearchToggleHandler(
    private val searchState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // Only opening the search is logged, and closing changes state without an event.
        if (value) {
            Analytics.Companion.instance()
                .logEvent(EventBundle(3).bundle, "discover_search")
        }
        val shouldExpand = value
        searchState.value = shouldExpand
    }
}
