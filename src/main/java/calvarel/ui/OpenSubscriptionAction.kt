/*
 * Navigates to the subscription route, with SubscriptionReason.GRIND_SETTINGS interpolated as its
 * final path segment.
 */
package calvarel.ui

import androidx.navigation.NavController
import app.subscription.SubscriptionReason

internal class OpenSubscriptionAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("subscription/${SubscriptionReason.GRIND_SETTINGS}")
    }
}
