package app.recipe.nav

import m4.g_2

class RecipeIdNavArgument {
    /**
     * Makes the same single call as NavArgumentBuilder.
     */
    operator fun invoke(navArgument: g_2) {
        navArgument.a()
    }
}
