package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterSlideTransition
import app.util2.RouteUtils

/**
 * The route of the entry being entered decides: only "subscription" gets the default exit transition, anything
 * else enterSlideTransition(true).
 */
object SubscriptionExitTransitionSelector: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
		val route = entry.targetState.destination
		val screen = RouteUtils.routeName(route)
		return when (screen) {
			"subscription" -> EmailCredentialFactory.defaultExitTransition()
			else -> enterSlideTransition(true)
		}
	}
	
}
