package calvarel.ui

import com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel.CalvaRelViewModel

suspend fun fetchRecipeSuspend(
    viewModel: CalvaRelViewModel,
    recipeId: String,
) {
    // The recipe is assigned before loading clears. If findById throws, isLoading stays unchanged.
    viewModel.recipe = viewModel.recipeRepository.findById(recipeId)
    viewModel.isLoading.value = false
}
