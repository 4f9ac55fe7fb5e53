/*
 * Zero-argument callback that passes its fixed timer group to the view model's selectTimerGroup.
 */
package app.recipe.detail

import com.bratavia.aeromatic.model.RecipeTimerGroup

class TimerGroupDeleteAction(
    private val viewModel: RecipeStepsViewModel,
    private val group: RecipeTimerGroup
) : Function0<Unit> {

    override fun invoke() {
        viewModel.selectTimerGroup(group)
    }
}
