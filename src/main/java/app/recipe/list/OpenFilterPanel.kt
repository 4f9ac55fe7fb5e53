/*
 * Navigates to the recipe filter panel route when invoked.
 */
package app.recipe.list

import androidx.navigation.NavController

class OpenFilterPanel(private val navController: NavController) {
    operator fun invoke() {
        navController.navigate("recipe_filter_panel")
    }
}
