package app.recipe.detail

suspend fun RecipeStepsStopwatchStateJob(viewModel: RecipeTimerViewModel) {
    // Mirrors the stopwatch's active flag into the view model until cancelled.
    viewModel.stopwatch.isActive().collect { isActive ->
        viewModel.isRunning = isActive
    }
}
