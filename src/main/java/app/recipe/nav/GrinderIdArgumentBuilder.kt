/*
 * Sets a navigation argument's type to string, so it is read back with getString.
 */
package app.recipe.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object GrinderIdArgumentBuilder : (NavArgumentBuilder) -> Unit {

    override fun invoke(argumentBuilder: NavArgumentBuilder) {
        argumentBuilder.type = NavType.StringType
    }
}
