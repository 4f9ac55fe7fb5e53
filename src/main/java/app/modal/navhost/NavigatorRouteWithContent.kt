package app.modal.navhost

import app.composables.CoverPanel
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Route content: a CoverPanel with NavigatorPopActionC and
 * ComposableSingletons.recipeFilterLambda.
 */
class NavigatorRouteWithContent(
	val navigator: NavHostController
): Function2<AnimatedContentScope, NavBackStackEntry, Unit> {
	
	override fun invoke(
		scope: AnimatedContentScope,
		routeEntry: NavBackStackEntry
	) {
		CoverPanel(
			navigator = NavigatorPopActionC(navigator = navigator),
			alignment = ComposableSingletons.recipeFilterLambda
		)
	}
	
}
