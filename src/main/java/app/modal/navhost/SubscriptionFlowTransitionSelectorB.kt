package app.modal.navhost

import app.util.EmailCredentialFactory
import app.util.MiscUtils
import app.util2.RouteUtils
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/**
 * The route of entry.initialState decides: both named routes get the default enter transition, anything
 * else exitSlideTransition(true).
 */
object SubscriptionFlowTransitionSelectorB: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
		val route = entry.initialState.destination
		val screen = RouteUtils.routeName(route)
		return when (screen) {
			"subscription", "select_grinder" -> EmailCredentialFactory.defaultEnterTransition()
			else -> MiscUtils.exitSlideTransition(true)
		}
	}
	
}
