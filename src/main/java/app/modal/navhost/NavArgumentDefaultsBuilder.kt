package app.modal.navhost

import androidx.navigation.NavArgumentBuilder

/**
 * Argument setup callback; its entire effect is the single a() call on arg.
 */
object NavArgumentDefaultsBuilder: Function1<NavArgumentBuilder, Unit> {
	
	override fun invoke(arg: NavArgumentBuilder) {
		arg.a()
	}
	
}
