package valralix

import analytics.EventTracker
import androidx.navigation.NavController
import events.EventParams

/** Opens the bean review filter panel and logs analytics event. */
internal class OpenFilterPanel(
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        // Logged before navigating; the route must be registered on this controller's graph.
        val param = EventParams(3).bundle
        EventTracker.instance().track(param, "filter_bean_review_list")
        navigator.navigate("bean_review_filter_panel")
    }
}
