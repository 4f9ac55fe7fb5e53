/*
 * Writes the advanced grind size mode flag, fixed at construction, into the form view model's
 * persisted state when setShowsAdvancedMode is called.
 */
package app.recipe.form

class ShowsAdvancedModeUpdater(
    private val viewModel: RecipeFormViewModel,
    private val showsAdvancedMode: Boolean,
) {
    suspend fun setShowsAdvancedMode() {
        viewModel.persistedStateFlow.setShowsAdvancedGrindSizeMode(showsAdvancedMode)
    }
}
