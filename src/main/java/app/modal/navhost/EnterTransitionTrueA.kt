package app.modal.navhost

import app.util.exitSlideTransition
import r.q_2
import r.x0_2

/**
 * Ignores the entry; every call yields exitSlideTransition(true), typed as x0_2.
 */
object EnterTransitionTrueA: Function1<q_2, x0_2?> {
	
	override fun invoke(entry: q_2): x0_2 {
		return exitSlideTransition(true)
	}
	
}
