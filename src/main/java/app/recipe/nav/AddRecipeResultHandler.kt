package app.recipe.nav

import androidx.navigation.NavController
import androidx.navigation.NavHostController

class AddRecipeResultHandler(
    private val navigator: NavController,
    private val navController: NavHostController,
) : (String?) -> Unit {
    override fun invoke(recipeId: String?) {
        // A null id only calls navController.popBackStack(). Otherwise navigator.popBackStack() runs first, then the id
        // is appended to recipes/ADD/.
        if (recipeId == null) {
            navController.popBackStack()
        } else {
            navigator.popBackStack()
            navigator.navigate("recipes/ADD/$recipeId")
        }
    }
}
