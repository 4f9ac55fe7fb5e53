package app.recipe.list

import android.os.Bundle
import androidx.navigation.NavController
import app.subscription.SubscriptionRoute
import com.bratavia.aeromatic.ui.screens.recipe.RecipeListViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class AddRecipeClick(
    private val viewModel: RecipeListViewModel,
    private val navController: NavController
) {
    operator fun invoke() {
        val bundle = Bundle()
        // Logged on every tap, before the check, so taps that end at the subscription screen count
        // too.
        Firebase.analytics.logEvent(bundle, "new_blank_recipe")
        if (viewModel.canCreateRecipe.value) {
            navController.navigate("add_recipe")
        } else {
            navController.navigate("subscription/" + SubscriptionRoute.ADD_RECIPE)
        }
    }
}
