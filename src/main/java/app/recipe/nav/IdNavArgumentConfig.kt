/*
 * Sets a navigation argument's type to string, shaped as a builder block for argument
 * declarations.
 */
package app.recipe.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** `NavType.StringType` argument configurator for id arguments. */
internal object IdNavArgumentConfig : (NavArgumentBuilder) -> Unit {
    /**
     * Only the type is set, so nullability and default values stay as the builder has them.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
