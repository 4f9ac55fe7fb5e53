package app.recipe.form

class StepsAndTimersUpdater(
    private val viewModel: RecipeFormViewModel
) {
    fun updateStepsAndTimers(steps: List<Step>, timers: List<PourTimer>) {
        // Replaces both lists in one update; other recipe fields keep their current values.
        viewModel.updateRecipe(viewModel.currentRecipe().copy(steps = steps, timers = timers))
    }
}
