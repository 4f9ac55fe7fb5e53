/*
 * Asks the share service for a link to a recipe, turns the response or any exception into a
 * ShareState, and publishes it to the view model's shareState on the main dispatcher.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more

import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.ShareRecipeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareRecipeCoroutine(
    private val recipe: Recipe,
    private val model: RecipeMoreButtonViewModel
) {
    suspend fun run() {
        val state: RecipeMoreButtonViewModel.ShareState = try {
            val response: ShareRecipeResponse = model.shareService.shareRecipe(recipe)
            // A response without a URL becomes an Error carrying its error text, or "Unknown
            // Error" when that is null too.
            response.url?.let {
                RecipeMoreButtonViewModel.ShareState.Shared(
                    title = "${recipe.title} | AeroPress Recipe for Aeromatic",
                    url = it
                )
            } ?: RecipeMoreButtonViewModel.ShareState.Error(response.error ?: "Unknown Error")
        } catch (e: Exception) {
            RecipeMoreButtonViewModel.ShareState.Error(e.localizedMessage ?: "Unknown Error")
        }
        // The result is published on the main thread.
        withContext(Dispatchers.Main) {
            model.shareState.value = state
        }
    }
}
