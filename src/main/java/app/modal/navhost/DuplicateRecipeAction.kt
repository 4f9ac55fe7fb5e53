/*
 * Recipe callback that navigates to duplicate_recipe/ plus the recipe's id, for example
 * duplicate_recipe/42 for id 42.
 */
package app.modal.navhost

import androidx.navigation.NavHostController
import com.bratavia.aeromatic.model.Recipe

class DuplicateRecipeAction(val navController: NavHostController) :
    (Recipe) -> Unit {
    override fun invoke(p1: Recipe) {
        navController.navigate("duplicate_recipe/${p1.id}")
    }
}
