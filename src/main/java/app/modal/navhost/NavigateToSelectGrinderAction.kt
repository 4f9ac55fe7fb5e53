package app.modal.navhost

import androidx.navigation.NavHostController

/**
 * Opens "select_grinder", the exact route name the transition selectors compare against.
 */
class NavigateToSelectGrinderAction(
	val navigator: NavHostController
): Function0<Unit> {
	
	override fun invoke() {
		navigator.navigate("select_grinder")
	}
	
}
