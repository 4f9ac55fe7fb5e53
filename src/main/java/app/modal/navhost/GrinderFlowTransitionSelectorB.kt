package app.modal.navhost

import app.util.EmailCredentialFactory
import app.util.MiscUtils
import app.util2.RouteUtils
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * The route of entry.targetState decides: both named routes get the default exit transition, anything else
 * enterSlideTransition(true).
 */
object GrinderFlowTransitionSelectorB: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
		val route = entry.targetState.destination
		val screen = RouteUtils.routeName(route)
		return when (screen) {
			"subscription", "select_grinder" -> EmailCredentialFactory.defaultExitTransition()
			else -> MiscUtils.enterSlideTransition(true)
		}
	}
	
}
