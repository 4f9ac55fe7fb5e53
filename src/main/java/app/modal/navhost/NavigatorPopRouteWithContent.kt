package app.modal.navhost

import app.grinder.modal.AddGrinderScreen
import m4.h_2
import m4.o0_2
import r.o

/**
 * Route content: AddGrinderScreen given a NavigatorPopActionB bound to this navigator.
 */
class NavigatorPopRouteWithContent(
	val navigator: o0_2
): Function2<o, h_2, Unit> {
	
	override fun invoke(
		scope: o,
		routeEntry: h_2
	) {
		return AddGrinderScreen(
			NavigatorPopActionB(
				navigator = navigator
			)
		)
	}
	
}
