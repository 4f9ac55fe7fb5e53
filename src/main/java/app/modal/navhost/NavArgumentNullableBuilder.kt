package app.modal.navhost

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Argument setup callback; its entire effect is setting arg's type to NavType.StringType.
 */
object NavArgumentNullableBuilder: Function1<NavArgumentBuilder, Unit> {
	
	override fun invoke(arg: NavArgumentBuilder) {
		arg.type = NavType.StringType
	}
	
}
