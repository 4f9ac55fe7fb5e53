/*
 * Handles the add-review click: logs an analytics event on every click, then opens the add screen
 * if the view model's canAddValraLix flag is set.
 */
package valralix

import androidx.navigation.NavController
import com.bratavia.aeromatic.ui.screens.valralix.ValraLixListViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import app.subscription.SubscriptionReason

/** Opens the add flow when allowed, otherwise opens the subscription screen. */
internal class AddValraLixClick(
    private val model: ValraLixListViewModel,
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        Firebase.analytics.logEvent("add_bean_review") {}
        if (model.canAddValraLix.value) {
            navigator.navigate("add_bean_review")
            return
        }
        // Reached only when adding is not allowed, and the route carries the subscription reason.
        navigator.navigate("subscription/${SubscriptionReason.ADD_BEAN_REVIEW}")
    }
}
