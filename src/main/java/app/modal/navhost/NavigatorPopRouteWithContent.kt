/*
 * Composable route content that shows AddGrinderScreen and hands it a NavigatorPopActionB bound to
 * the held navigator. It reads neither the animation scope nor the back-stack entry.
 */
package app.modal.navhost

import app.grinder.modal.AddGrinderScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavigatorPopRouteWithContent(
	val navigator: NavHostController
): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
	
	@Composable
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
