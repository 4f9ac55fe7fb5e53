package app.modal.navhost

import m4.g_2

/**
 * Argument setup callback; its entire effect is the single a() call on arg.
 */
object NavArgumentNullableBuilder: Function1<g_2, Unit> {
	
	override fun invoke(arg: g_2) {
		arg.a()
	}
	
}
