/*
 * ViewModelProvider factory that ignores the requested class and builds the view model for its
 * fixed recipe through the injected Factory.
 */
package app.ui.recipenotes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratavia.aeromatic.model.Recipe

internal class RecipeNotesViewModelFactory(
    private val factory: RecipeNotesViewModel.Factory,
    private val recipe: Recipe
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = factory.create(recipe) as T
}
