package app.modal.navhost

import m4.o0_2

/**
 * Wraps navigator.l() so it can be passed where a no-argument callback is expected.
 */
class NavigatorPopActionC(
	val navigator: o0_2
): Function0<Unit> {
	
	override fun invoke() {
		navigator.l()
	}
	
}
