/*
 * Renders AddRecipeScreen and wires its four callbacks to actions on the same NavHostController.
 * Back pops one entry. A chosen recipe ID pops the current entry and then navigates to
 * "recipes/ADD/<id>". The manual option opens the subscription route for ADD_FREE_RECIPE, and
 * grinder selection opens "select_grinder".
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.addrecipe.AddRecipeScreen

/**
 * Composable route wrapping AddRecipeScreen.
 */
internal class SubscriptionNavigationGraphRoute(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AddRecipeScreen(
            onNavigateBack = PopBackStackActionC(navigator),
            onAddRecipeSelected = RecipeAddDeepLinkAction(navigator),
            onManualRecipeSelected = SubscriptionAddFreeRecipeAction(navigator),
            onGrinderSelected = SelectGrinderAction(navigator),
        )
    }
}
