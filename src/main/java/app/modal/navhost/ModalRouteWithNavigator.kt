package app.modal.navhost

import app.composables.CoverPanel
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Route content: a CoverPanel whose close action is a PopBackStackActionAlt bound to this same
 * navigator.
 */
class ModalRouteWithNavigator(
	val navigator: NavHostController
): Function2<AnimatedContentScope, NavBackStackEntry, Unit> {
	
	override fun invoke(
		scope: AnimatedContentScope,
		routeEntry: NavBackStackEntry
	) {
		CoverPanel(
			navigator = PopBackStackActionAlt(navigator = navigator),
			alignment = ComposableSingletons.valraLixFilterLambda
		)
	}
	
}
