/*
 * Opens the route for one recipe's screen; because it is a () -> Unit, an instance can be passed
 * straight as a click handler.
 */
package app.recipe.list

import androidx.navigation.NavController
import com.bratavia.aeromatic.model.Recipe

class OpenRecipeClick(
    private val navController: NavController,
    private val recipe: Recipe
) : () -> Unit {
    override fun invoke() {
        navController.navigate("recipes/LIST/" + recipe.id)
    }
}
