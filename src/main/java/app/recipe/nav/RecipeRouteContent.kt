package app.recipe.nav

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class RecipeRouteContent(
        private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
            scope: AnimatedContentScope,
            entry: NavBackStackEntry,
    ) {
        // The add-grinder screen gets a navigate-up callback built on this route's controller.
        val action = NavigateUpAction(navController)
        app.grinder.modal.AddGrinderScreen(navigateUp = action)
    }
}
