package app.recipe.nav

import androidx.navigation.NavArgumentBuilder

class RecipeIdNavArgument {
    /**
     * Makes the same single call as NavArgumentBuilder.
     */
    operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.a()
    }
}
