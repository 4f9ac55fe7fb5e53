package app.modal.navhost

import app.subscription.SubscriptionReason
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * Opens "subscription/" followed by SubscriptionReason.ADD_FREE_RECIPE, with the same null and 6
 * arguments as the other NavController.k calls.
 */
class NavigateToSubscriptionAction(
	val navigator: NavHostController
): Function0<Unit> {
	
	override fun invoke() {
		val destination = "subscription/" + SubscriptionReason.ADD_FREE_RECIPE
		navigator.navigate(destination)
	}
	
}
