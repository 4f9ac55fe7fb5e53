/*
 * Callback that navigates to the subscription route, appending SubscriptionReason.ADD_RECIPE's
 * string form as the path segment.
 */
package app.discover

import androidx.navigation.NavController
import app.subscription.SubscriptionReason

class OpenSettingsHandler(
    private val navigator: NavController
) : () -> Unit {
    override fun invoke() {
        val route = SubscriptionReason.ADD_RECIPE
        navigator.navigate("subscription/$route")
    }
}
