package app.recipe.detail

import app.flow.StopwatchApi
import com.bratavia.aeromatic.model.Recipe
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Lets ViewModelProvider build the steps view model through its own factory, always passing the
 * stored recipe and stopwatch api.
 */
class RecipeStepsViewModelFactory(
    private val stepsFactoryProvider: RecipeStepsViewModel.RecipeStepsViewModelFactory,
    private val recipe: Recipe,
    private val repository: StopwatchApi
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, and the cast to T is unchecked.
        return stepsFactoryProvider.create(recipe, repository) as T
    }
}
