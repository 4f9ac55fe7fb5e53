/*
 * Handles the add-recipe tap. It logs an analytics event, then sends the user to the recipe editor
 * or, when the view model says no more recipes may be created, to the subscription screen.
 */
package app.recipe.list

import androidx.navigation.NavController
import app.subscription.SubscriptionReason
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.bratavia.aeromatic.ui.screens.recipe.RecipeListViewModel

class AddRecipeClick(
    private val viewModel: RecipeListViewModel,
    private val navController: NavController
) {
    operator fun invoke() {
        Firebase.analytics.logEvent("new_blank_recipe", null)
        if (viewModel.canCreateRecipe.value) {
            navController.navigate("add_recipe")
        } else {
            navController.navigate("subscription/" + SubscriptionReason.ADD_RECIPE)
        }
    }
}
