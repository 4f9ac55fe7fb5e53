package app.modal.navhost

import m4.k_2
import m4.o0_2

/**
 * Opens "select_grinder", the exact route name the transition selectors compare against.
 */
class NavigateToSelectGrinderAction(
	val navigator: o0_2
): Function0<Unit> {
	
	override fun invoke() {
		k_2.k(navigator, "select_grinder", null, 6)
	}
	
}
