/*
 * Looks up a recipe by ID and stores the result in view model state.
 */
package app.recipe.edit

import com.bratavia.aeromatic.ui.screens.modal.recipe.edit.EditRecipeViewModel

suspend fun fetchRecipeCoroutine(model: EditRecipeViewModel, recipeID: String) {
    model.state.value = model.recipeRepository.findById(recipeID)
}
