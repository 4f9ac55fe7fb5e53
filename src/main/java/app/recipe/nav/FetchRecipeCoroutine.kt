package app.recipe.nav

import app.util.summaryText
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel

class FetchRecipeCoroutine(
        private val viewModel: RecipeViewModel,
        private val recipeId: String,
) {
    suspend fun fetchRecipe() {
        try {
            val fetchedRecipe = viewModel.recipeRepository.findById(recipeId)
            viewModel.recipe.value = fetchedRecipe
            val application = viewModel.e()
            // This reads back through getRecipe(), so it must run after the store above. No recipe
            // gives an empty summary.
            viewModel.recipeSummary.value = viewModel.getRecipe()?.let {
                it.summaryText(application)
            } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
