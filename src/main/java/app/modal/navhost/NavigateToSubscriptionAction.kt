package app.modal.navhost

import app.subscription.compose.SubscriptionRoute
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * Opens "subscription/" followed by SubscriptionRoute.ADD_FREE_RECIPE, with the same null and 6
 * arguments as the other NavController.k calls.
 */
class NavigateToSubscriptionAction(
	val navigator: NavHostController
): Function0<Unit> {
	
	override fun invoke() {
		val destination = "subscription/" + SubscriptionRoute.ADD_FREE_RECIPE
		navigator.navigate(destination)
	}
	
}
