package app.modal.navhost

import app.util.EmailCredentialFactory
import app.util.MiscUtils
import app.util2.RouteUtils
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * The route of entry.targetState decides: only "subscription" gets the default exit transition, anything
 * else enterSlideTransition(false).
 */
object SubscriptionExitTransitionSelectorB: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
		val route = entry.targetState.destination
		val screen = RouteUtils.routeName(route)
		return when (screen) {
			"subscription" -> EmailCredentialFactory.defaultExitTransition()
			else -> MiscUtils.enterSlideTransition(false)
		}
	}
	
}
