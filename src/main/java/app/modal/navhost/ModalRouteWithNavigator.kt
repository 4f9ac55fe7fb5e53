package app.modal.navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.composables.CoverPanel

/**
 * Route content: a CoverPanel whose close action is a PopBackStackAction3 bound to this same
 * navigator.
 */
class ModalRouteWithNavigator(
	val navigator: NavHostController
) {
	
	@Composable
	operator fun invoke(
		scope: AnimatedContentScope,
		routeEntry: NavBackStackEntry
	) {
		CoverPanel(
			onDismiss = PopBackStackAction3(navigator),
			content = ComposableSingletons4.valraLixFilterLambda
		)
	}
	
}
