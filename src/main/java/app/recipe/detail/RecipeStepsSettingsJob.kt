/*
 * Copies each settings emission into the view model, then rebuilds its timer groups.
 */
package app.recipe.detail

suspend fun RecipeStepsSettingsJob(viewModel: RecipeStepsViewModel) {
    viewModel.settingsFlow.getSettingsFlow().collect {
        viewModel.settings = it
        viewModel.updateTimerGroups()
    }
}
