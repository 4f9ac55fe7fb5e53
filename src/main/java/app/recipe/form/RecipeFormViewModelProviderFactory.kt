/*
 * Adapts the injected RecipeFormViewModelFactory to ViewModelProvider.Factory, passing the
 * optional recipe and the editing flag through.
 */
package app.recipe.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratavia.aeromatic.model.Recipe

class RecipeFormViewModelProviderFactory(
    private val factory: RecipeFormViewModel.RecipeFormViewModelFactory,
    private val recipe: Recipe?,
    private val editing: Boolean,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted, and the created view model is cast to whatever T the caller
     * asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) = factory.create(recipe, editing) as T
}
