/*
 * Stores the recipe carried by an ImportRecipe action through the repository as a user event, then
 * publishes Imported with that recipe on the main dispatcher. The insert runs on the caller's
 * dispatcher.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import com.bratavia.aeromatic.model.RepositoryEventSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportRecipeCoroutine(
  private val viewModel: RecipeImportViewModel,
  private val action: RecipeImportAction
) {
  /**
   * action must be ImportRecipe, or the cast throws. importState is set only after insertRecipe
   * returns.
   */
  suspend fun invokeSuspend() {
    var recipe = (action as RecipeImportAction.ImportRecipe).recipe
    viewModel.recipeRepository.insertRecipe(recipe, RepositoryEventSource.USER)
    // If insertRecipe throws, the exception propagates and importState is left unchanged.
    withContext(Dispatchers.Main) { ImportRecipeUpdate(viewModel, action).invokeSuspend() }
  }

  private class ImportRecipeUpdate(
    private val viewModel: RecipeImportViewModel,
    private val action: RecipeImportAction
  ) {
    fun invokeSuspend() {
      var recipe = (action as RecipeImportAction.ImportRecipe).recipe
      viewModel.importState.value = ImportState.Imported(recipe)
    }
  }
}
