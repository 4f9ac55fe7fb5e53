/*
 * Sets a navigation argument's type to string. Its body is the same as IdNavArgumentConfig's.
 */
package app.recipe.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** `NavType.StringType` argument configurator. */
internal object StringNavArgumentConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
