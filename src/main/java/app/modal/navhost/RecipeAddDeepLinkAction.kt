package app.modal.navhost

import androidx.navigation.NavHostController

/**
 * Closes the current modal and opens the add-recipe route for the given recipeID.
 */
internal class RecipeAddDeepLinkAction(private val navigator: NavHostController) : (String) -> Unit {
    override operator fun invoke(recipeID: String) {
        // Pop before navigate so recipes/ADD/{recipeID} replaces this modal instead of stacking
        // above it.
        navigator.popBackStack()
        navigator.navigate("recipes/ADD/$recipeID")

    }
}
