package valralix

import androidx.navigation.NavController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

/** Opens the bean review filter panel and logs analytics event. */
internal class OpenFilterPanel(
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        // Logged before navigating; the route must be registered on this controller's graph.
                Firebase.analytics.logEvent("filter_bean_review_list") {}
        navigator.navigate("bean_review_filter_panel")
    }
}
