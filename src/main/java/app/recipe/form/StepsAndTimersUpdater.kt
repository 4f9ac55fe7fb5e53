/*
 * Replaces the form recipe's steps and timers in one update through the view model.
 */
package app.recipe.form

import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer

class StepsAndTimersUpdater(
    private val viewModel: RecipeFormViewModel
) {
    fun updateStepsAndTimers(steps: List<RecipeStep>, timers: List<RecipeTimer>) {
        // Copying the current recipe keeps every other field as getRecipe returned it, so only
        // steps and timers change.
        viewModel.setRecipe(viewModel.getRecipe().copy(steps = steps, timers = timers))
    }
}
