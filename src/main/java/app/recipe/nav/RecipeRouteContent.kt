package app.recipe.nav

import androidx.compose.runtime.Composable
import m4.h_2
import m4.o0_2

class RecipeRouteContent(
        private val navController: o0_2,
) {
    @Composable
    operator fun invoke(
            scope: r.o,
            entry: h_2,
    ) {
        // The add-grinder screen gets a navigate-up callback built on this route's controller.
        val action = NavigateUpAction(navController)
        app.grinder.modal.AddGrinderScreen(navigateUp = action)
    }
}
