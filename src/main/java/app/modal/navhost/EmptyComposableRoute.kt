package app.modal.navhost

import r.q_2
import r.x0_2

/**
 * Ignores the entry and always yields the shared x0_2.a value, never null.
 */
object EmptyComposableRoute: Function1<q_2, x0_2?> {
	
	override fun invoke(entry: q_2): x0_2 {
		return x0_2.a
	}
	
}
