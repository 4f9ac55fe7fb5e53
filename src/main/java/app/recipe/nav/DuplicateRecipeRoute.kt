/*
 * Renders the duplicate-recipe screen as a navigation destination, reading the recipeID string
 * argument from the back-stack entry. The screen gets a Hilt view model and three callbacks: the
 * subscription and grinder actions navigate on the host controller, and the back handler pops and
 * may open the new recipe.
 */
package app.recipe.nav

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.recipe.duplicate.DuplicateRecipeScreen
import com.bratavia.aeromatic.ui.screens.modal.recipe.duplicate.DuplicateRecipeViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

class DuplicateRecipeRoute(
    private val navigator: NavController,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val args = entry.arguments
        val recipeId = args?.getString("recipeID")

        // If the entry has no arguments or no recipeID, nothing is composed and the destination
        // stays blank.
        if (recipeId != null) {
            val viewModel = hiltViewModel<DuplicateRecipeViewModel>()
            DuplicateRecipeScreen(
                    viewModel = viewModel,
                    recipeID = recipeId,
                    onSelectSubscription = AddFreeRecipeAction(navController),
                    onSelectGrinder = SelectGrinderAction(navController),
                    onBack = AddRecipeResultHandler(navigator, navController)
            )
        }
    }
}
