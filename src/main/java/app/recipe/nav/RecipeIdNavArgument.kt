/*
 * Sets a navigation argument's type to NavType.StringType, with the same body as
 * NavArgumentBuilder.
 */
package app.recipe.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class RecipeIdNavArgument {
    operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
