/*
 * Deletes one recipe through the view model's repository, tagged as a user-sourced event. It then
 * switches to the Main dispatcher to set the view model's loading flag to true.
 */
package app.recipe.more

import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more.RecipeMoreButtonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecipeDeleteAction(private val viewModel: RecipeMoreButtonViewModel, private val recipe: Recipe) {
    suspend operator fun invoke(){
        // This suspends until deleteRecipe returns; if it throws, the flag is never set.
        viewModel.recipeRepository.deleteRecipe(
            recipe,
            source = RepositoryEventSource.USER
        )

        // Update the UI state on the main thread once the recipe is deleted
        withContext(Dispatchers.Main) {
           viewModel.loading.value = true
        }
    }
}
