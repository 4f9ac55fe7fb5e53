package valralix

import analytics.EventTracker
import androidx.navigation.NavController
import com.bratavia.aeromatic.ui.screens.valralix.ValraLixListViewModel
import events.EventParams
import app.subscription.SubscriptionReason

/** Opens the add flow when allowed, otherwise opens the subscription screen. */
private class AddValraLixClick(
    private val model: ValraLixListViewModel,
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        val param = EventParams(3).bundle
        // Logged on every tap, whether or not adding is allowed.
        EventTracker.instance().track(param, "add_bean_review")
        if (model.canAddValraLix.value) {
            navigator.navigate("add_bean_review")
            return
        }
        // Without permission, routes to the subscription screen with this feature's string form in
        // the route.
        navigator.navigate("subscription/${SubscriptionReason.ADD_BEAN_REVIEW}")
    }
}
