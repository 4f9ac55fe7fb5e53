/*
 * Loads a recipe by id from the view model's repository into recipeState. It then sets
 * recipeSummary to the title that resolveTitle gives with the application context.
 */
package app.recipe.nav

import app.grinder.resolveTitle
import kotlin.coroutines.cancellation.CancellationException
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel

class FetchRecipeCoroutine(
        private val viewModel: RecipeViewModel,
        private val recipeId: String,
) {
    suspend fun fetchRecipe() {
        try {
            val fetchedRecipe = viewModel.recipeRepository.findById(recipeId)
            viewModel.recipeState.value = fetchedRecipe
            val application = viewModel.getApplication<android.app.Application>()
            // If getRecipe() returns null, the summary falls back to an empty string.
            viewModel.recipeSummary.value = viewModel.getRecipe()?.let {
                it.resolveTitle(application)
            } ?: ""
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
