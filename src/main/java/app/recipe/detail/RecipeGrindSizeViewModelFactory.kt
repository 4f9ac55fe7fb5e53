/*
 * Adapts an assisted grind size factory to ViewModelProvider.Factory, building the view model from
 * the held recipe whatever class is requested, with an unchecked cast.
 */
package app.recipe.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratavia.aeromatic.model.Recipe

class RecipeGrindSizeViewModelFactory(
    val factory: RecipeGrindSizeViewModel.GrindSizeViewModelFactory,
    val recipe: Recipe,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return factory.create(recipe) as T
    }
}
