package app.modal.navhost

import app.grinder.modal.AddGrinderScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Route content: AddGrinderScreen given a NavigatorPopActionB bound to this navigator.
 */
class NavigatorPopRouteWithContent(
	val navigator: NavHostController
): Function2<AnimatedContentScope, NavBackStackEntry, Unit> {
	
	override fun invoke(
		scope: AnimatedContentScope,
		routeEntry: NavBackStackEntry
	) {
		return AddGrinderScreen(
			NavigatorPopActionB(
				navigator = navigator
			)
		)
	}
	
}
