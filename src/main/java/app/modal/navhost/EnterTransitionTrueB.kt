package app.modal.navhost

import app.util.enterSlideTransition
import r.q_2
import r.z0_2

/**
 * Ignores the entry; makes the same enterSlideTransition(true) call as EnterTransitionTrue.
 */
object EnterTransitionTrueB: Function1<q_2, z0_2?> {
	
	override fun invoke(entry: q_2): z0_2 {
		return enterSlideTransition(true)
	}
	
}
