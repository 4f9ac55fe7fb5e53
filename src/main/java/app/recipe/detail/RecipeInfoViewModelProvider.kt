/*
 * Adapts the assisted factory to ViewModelProvider so the ViewModel is always created with one
 * fixed recipe.
 */
package app.recipe.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratavia.aeromatic.model.Recipe

class RecipeInfoViewModelProvider(
    private val factory: RecipeInfoViewModel.Factory,
    private val recipe: Recipe
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted.
        return factory.create(recipe) as T
    }
}
