/*
 * Shows the notes screen for the recipe currently held by a RecipeViewModel supplied at
 * construction, not for anything in the navigation arguments. The notes view model is built by
 * combining an assisted factory from the main view model with that recipe. Back pops the shared
 * controller, so a recipe must already be loaded in RecipeViewModel before this destination
 * composes.
 */
package app.recipe.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.support.obtainMainViewModel
import app.ui.recipenotes.RecipeNotesScreen
import app.ui.recipenotes.RecipeNotesViewModel
import app.ui.recipenotes.RecipeNotesViewModelFactory
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel

/**
 * Recipe detail: [RecipeNotesScreen] inside [NavHost.composable], with a view model built from an assisted factory.
 */
internal class RecipeDetailDestination(
    private val recipeViewModel: RecipeViewModel,
    private val navController: NavHostController,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // If getRecipe() returns null, composition stops and this destination renders nothing.
        val recipe = recipeViewModel.getRecipe() ?: return
        val assistedFactory = obtainMainViewModel().recipeNotesViewModelFactory()
        // viewModel without a key uses the factory only when no RecipeNotesViewModel exists yet
        // for the current owner. A later recomposition with another recipe gets the existing
        // instance back.
        val notesViewModel =
            viewModel<RecipeNotesViewModel>(
                factory = RecipeNotesViewModelFactory(assistedFactory, recipe),
            )
        RecipeNotesScreen(
            viewModel = notesViewModel,
            onBack = { navController.popBackStack() },
        )
    }
}
