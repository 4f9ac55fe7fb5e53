/*
 * Composable route content that shows a CoverPanel holding
 * ComposableSingletons4.recipeFilterLambda. Dismissing the panel runs NavigatorPopActionC, which
 * pops the held navigator's back stack once.
 */
package app.modal.navhost

import app.composables.CoverPanel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavigatorRouteWithContent(
	val navigator: NavHostController
): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
	
	@Composable
	override fun invoke(
		scope: AnimatedContentScope,
		routeEntry: NavBackStackEntry
	) {
		CoverPanel(
			onDismiss = NavigatorPopActionC(navigator = navigator),
			content = ComposableSingletons4.recipeFilterLambda
		)
	}
	
}
