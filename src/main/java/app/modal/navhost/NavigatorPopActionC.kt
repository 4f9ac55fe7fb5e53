package app.modal.navhost

import androidx.navigation.NavHostController

/**
 * Wraps navigator.popBackStack() so it can be passed where a no-argument callback is expected.
 */
class NavigatorPopActionC(
	val navigator: NavHostController
): Function0<Unit> {
	
	override fun invoke() {
		navigator.popBackStack()
	}
	
}
