package app.modal.navhost

import app.composables.CoverPanel
import m4.h_2
import m4.o0_2
import r.o

/**
 * Route content: a CoverPanel whose close action is a PopBackStackActionAlt bound to this same
 * navigator.
 */
class ModalRouteWithNavigator(
	val navigator: o0_2
): Function2<o, h_2, Unit> {
	
	override fun invoke(
		scope: o,
		routeEntry: h_2
	) {
		CoverPanel(
			navigator = PopBackStackActionAlt(navigator = navigator),
			alignment = ComposableSingletons.valraLixFilterLambda
		)
	}
	
}
