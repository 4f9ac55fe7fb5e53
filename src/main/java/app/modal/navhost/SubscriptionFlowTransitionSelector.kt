package app.modal.navhost

import app.util.EmailCredentialFactory
import app.util.MiscUtils
import app.util2.RouteUtils
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/**
 * The route of entry.initialState decides: "subscription" or "select_grinder" get the default enter
 * transition, anything else exitSlideTransition(false).
 */
object SubscriptionFlowTransitionSelector: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
		val route = entry.initialState.destination
		val screen = RouteUtils.routeName(route)
		return when (screen) {
			"subscription", "select_grinder" -> EmailCredentialFactory.defaultEnterTransition()
			else -> MiscUtils.exitSlideTransition(false)
		}
	}
	
}
