/*
 * Renders the recipe editor for one back-stack entry and wires its callbacks to the shared
 * controller. Those callbacks open the subscription route, open grinder selection or pop back. The
 * editor's view model is obtained from Hilt.
 */
package app.recipe.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.recipe.edit.EditRecipeScreen
import app.subscription.SubscriptionReason
import com.bratavia.aeromatic.ui.screens.modal.recipe.edit.EditRecipeViewModel

/** Edit recipe screen: shown only when the `recipeID` navigation argument is present. */
internal class EditRecipeDestination(
    private val navController: NavHostController,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // A null arguments bundle or a missing recipeID both end composition here, so the entry
        // draws nothing instead of an editor without an id.
        val recipeId = backStackEntry.arguments?.getString("recipeID") ?: return
        // The subscription route puts SubscriptionReason.ADD_FREE_RECIPE into the path through a
        // string template, so the route reads subscription/ followed by the enum value's
        // toString().
        EditRecipeScreen(
            viewModel = hiltViewModel<EditRecipeViewModel>(),
            recipeID = recipeId,
            onSelectSubscription = { navController.navigate("subscription/${SubscriptionReason.ADD_FREE_RECIPE}") },
            onSelectGrinder = { navController.navigate("select_grinder") },
            onBack = { navController.popBackStack() },
        )
    }
}
