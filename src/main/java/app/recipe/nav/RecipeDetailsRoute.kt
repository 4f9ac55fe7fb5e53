/*
 * Adapts RecipeRoute to the (AnimatedContentScope, NavBackStackEntry) content signature of a
 * composable destination. It forwards the view model, host controller and onBack given at
 * construction.
 */
package app.recipe.nav

import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class RecipeDetailsRoute(
        private val viewModel: RecipeViewModel,
        private val navController: NavHostController,
        private val onBack: () -> Unit,
        private val flags: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        RecipeRoute(viewModel, navController, onBack)
    }
}
