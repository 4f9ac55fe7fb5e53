package app.modal.navhost

import app.util.EmailCredentialFactory
import app.util.enterSlideTransition
import app.util2.RouteUtils
import m4.h_2
import r.q_2
import r.z0_2

/**
 * The route of entry.c() decides: both named routes get the default exit transition, anything else
 * enterSlideTransition(false).
 */
object GrinderFlowTransitionSelector: Function1<q_2, z0_2?> {
	
	override fun invoke(entry: q_2): z0_2 {
		// Throws if c() returns null or something other than an h_2.
		val route = (entry.c() as h_2).B
		val screen = RouteUtils.routeName(route)
		return when (screen) {
			"subscription", "select_grinder" -> EmailCredentialFactory.defaultExitTransition()
			else -> enterSlideTransition(false)
		}
	}
	
}
