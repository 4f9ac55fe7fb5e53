/*
 * Configures a navigation argument by setting its type to NavType.StringType and changing nothing
 * else.
 */
package app.modal.navhost

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgumentBuilderRecipe: Function1<NavArgumentBuilder, Unit> {
	
	override fun invoke(arg: NavArgumentBuilder) {
		arg.type = NavType.StringType
	}
	
}
