package app.recipe.list

import android.os.Bundle
import androidx.navigation.NavController
import app.analytics.Analytics
import app.subscription.SubscriptionReason
import com.bratavia.aeromatic.ui.screens.recipe.RecipeListViewModel

class AddRecipeClick(
    private val viewModel: RecipeListViewModel,
    private val navController: NavController
) {
    operator fun invoke() {
        val bundle = Bundle()
        // Logged on every tap, before the check, so taps that end at the subscription screen count
        // too.
        Analytics.get().logEvent(bundle, "new_blank_recipe")
        if (viewModel.canCreateRecipe.value) {
            navController.navigate("add_recipe")
        } else {
            navController.navigate("subscription/" + SubscriptionReason.ADD_RECIPE)
        }
    }
}
