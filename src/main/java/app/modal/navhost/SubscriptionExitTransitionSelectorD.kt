package app.modal.navhost

import app.util.EmailCredentialFactory
import app.util.MiscUtils
import app.util2.RouteUtils
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * Only "subscription" gets the default exit transition, anything else enterSlideTransition(true),
 * as in SubscriptionExitTransitionSelector.
 */
object SubscriptionExitTransitionSelectorD: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
		val route = entry.targetState.destination
		val screen = RouteUtils.routeName(route)
		return when (screen) {
			"subscription" -> EmailCredentialFactory.defaultExitTransition()
			else -> MiscUtils.enterSlideTransition(true)
		}
	}
	
}
