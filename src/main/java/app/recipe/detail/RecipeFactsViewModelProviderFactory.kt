/*
 * Adapts a RecipeFactsViewModelFactory to ViewModelProvider.Factory so the provider builds the
 * facts view model for one fixed recipe.
 */
package app.recipe.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratavia.aeromatic.model.Recipe

/**
 * Factory to create RecipeFactsViewModel with the given recipe.
 */
class RecipeFactsViewModelProviderFactory(
    private val factory: RecipeFactsViewModel.RecipeFactsViewModelFactory,
    private val recipe: Recipe
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, and the result is cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        factory.create(this.recipe) as T
}
