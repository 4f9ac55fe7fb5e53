package app.recipe.detail

suspend fun RecipeStepsSettingsJob(viewModel: RecipeTimerViewModel) {
    // Runs until cancelled. Each emission stores the settings, then rebuilds the timer groups.
    viewModel.settingsFlow.settingsFlow.collect {
        viewModel.settings = it
        viewModel.updateTimerGroups()
    }
}
