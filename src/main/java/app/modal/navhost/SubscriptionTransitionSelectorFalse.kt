package app.modal.navhost

import app.util.EmailCredentialFactory
import app.util.exitSlideTransition
import app.util2.RouteUtils
import m4.h_2
import r.q_2
import r.x0_2

/**
 * Only "subscription" gets the default enter transition; anything else, "select_grinder" included,
 * gets exitSlideTransition(false).
 */
object SubscriptionTransitionSelectorFalse: Function1<q_2, x0_2?> {
	
	override fun invoke(entry: q_2): x0_2 {
		// Throws if a() returns null or something other than an h_2.
		val route = (entry.a() as h_2).B
		val screen = RouteUtils.routeName(route)
		return when (screen) {
			"subscription" -> EmailCredentialFactory.defaultEnterTransition()
			else -> exitSlideTransition(false)
		}
	}
	
}
