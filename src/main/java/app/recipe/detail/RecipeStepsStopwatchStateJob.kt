/*
 * Mirrors the stopwatch running flag into the view model on each change.
 */
package app.recipe.detail

suspend fun RecipeStepsStopwatchStateJob(viewModel: RecipeStepsViewModel) {
    viewModel.stopwatch.getRunning().collect { isActive ->
        viewModel.isRunning = isActive
    }
}
