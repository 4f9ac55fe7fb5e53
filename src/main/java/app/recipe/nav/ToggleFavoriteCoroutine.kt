package app.recipe.nav

import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel
import kotlin.coroutines.cancellation.CancellationException

class ToggleFavoriteCoroutine(
        private val viewModel: RecipeViewModel,
        private val recipe: Recipe,
) {
    suspend fun toggle() {
        try {
            // Stores the recipe as passed (ToggleFavoriteAction hands in the flipped copy). Errors
            // are printed and not rethrown.
            viewModel.recipeRepository.updateRecipe(
                    recipe = recipe,
                    source = RepositoryEventSource.USER
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
