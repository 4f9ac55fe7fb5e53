package app.modal.navhost

import app.util.EmailCredentialFactory
import app.util.MiscUtils
import app.util2.RouteUtils
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/**
 * Only "subscription" gets the default enter transition, anything else exitSlideTransition(true),
 * as in SubscriptionEnterTransitionSelector.
 */
object SubscriptionExitTransitionSelectorC: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
		val route = entry.initialState.destination
		val screen = RouteUtils.routeName(route)
		return when (screen) {
			"subscription" -> EmailCredentialFactory.defaultEnterTransition()
			else -> MiscUtils.exitSlideTransition(true)
		}
	}
	
}
