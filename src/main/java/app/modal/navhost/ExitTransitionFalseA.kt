package app.modal.navhost

import app.util.enterSlideTransition
import r.q_2
import r.z0_2

/**
 * Ignores the entry; every call yields enterSlideTransition(false), typed as z0_2.
 */
object ExitTransitionFalseA: Function1<q_2, z0_2?> {
	
	override fun invoke(entry: q_2): z0_2 {
		return enterSlideTransition(false)
	}
	
}
