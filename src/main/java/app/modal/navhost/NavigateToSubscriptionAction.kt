package app.modal.navhost

import app.subscription.compose.SubscriptionRoute
import m4.k_2
import m4.o0_2

/**
 * Opens "subscription/" followed by SubscriptionRoute.ADD_FREE_RECIPE, with the same null and 6
 * arguments as the other k_2.k calls.
 */
class NavigateToSubscriptionAction(
	val navigator: o0_2
): Function0<Unit> {
	
	override fun invoke() {
		val destination = "subscription/" + SubscriptionRoute.ADD_FREE_RECIPE
		k_2.k(navigator, destination, null, 6)
	}
	
}
