package app.modal.navhost

import r.q_2
import r.z0_2

/**
 * Ignores the entry and always yields the shared z0_2.a value, never null.
 */
object ComposableRouteDefault: Function1<q_2, z0_2?> {
	
	override fun invoke(entry: q_2): z0_2 {
		return z0_2.a
	}
	
}
