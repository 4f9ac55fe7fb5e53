package app.recipe.nav

import m4.g_2

class NavArgumentBuilder {
    operator fun invoke(navArgument: g_2) {
        // Makes the same single call as RecipeIdNavArgument.
        navArgument.a()
    }
}
