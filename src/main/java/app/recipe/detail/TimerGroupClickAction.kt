/*
 * Wraps a click as a function object that selects one fixed timer group on the steps view model
 * each time it is invoked.
 */
package app.recipe.detail

import com.bratavia.aeromatic.model.RecipeTimerGroup

class TimerGroupClickAction(
    private val viewModel: RecipeStepsViewModel,
    private val recipeTimerGroup: RecipeTimerGroup,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.selectTimerGroup(recipeTimerGroup)
    }
}
