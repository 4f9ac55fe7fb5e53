package app.recipe.nav

import androidx.navigation.NavArgumentBuilder

class NavArgumentBuilder {
    operator fun invoke(navArgument: NavArgumentBuilder) {
        // Makes the same single call as RecipeIdNavArgument.
        navArgument.a()
    }
}
