/*
 * Fetches a shared recipe by URL, looks for an existing recipe with the same id or content, and
 * publishes the resulting import action. invokeSuspend fetches and searches in the caller's
 * context, then switches to the main dispatcher, where a nested update or failure class writes
 * viewModel.subscriptionState.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import app.grinder.hasSameContent
import app.grinder.isCurated
import com.bratavia.aeromatic.model.Recipe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class FetchRecipeCoroutine(
  private val viewModel: RecipeImportViewModel,
  private val recipeUrl: String
) {
  suspend fun invokeSuspend() {
    try {
      val sharedRecipe = viewModel.shareService.fetchRecipe(recipeUrl)
      // The first recipe in list order that matches by id or by content wins.
      val found: Recipe? =
        viewModel.recipes.firstOrNull { r -> r.id == sharedRecipe.id || r.hasSameContent(sharedRecipe) }

      withContext(Dispatchers.Main) {
        FetchRecipeUpdate(viewModel, found, sharedRecipe).invokeSuspend()
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // Any Exception from the fetch or the search ends as Failed.
      withContext(Dispatchers.Main) { FetchRecipeFailure(viewModel).invokeSuspend() }
    }
  }

  private class FetchRecipeUpdate(
    private val viewModel: RecipeImportViewModel,
    private val found: Recipe?,
    private val sharedRecipe: Recipe
  ) {
    fun invokeSuspend() {
      // Curated or identical recipes are shown as they are; anything else is imported under a new id.
      val state =
        when {
          found == null -> RecipeImportAction.ImportRecipe(sharedRecipe)
          found.isCurated -> RecipeImportAction.ViewRecipe(found)
          // Reached when found matched by id only, so content may still be equal.
          found.hasSameContent(sharedRecipe) -> RecipeImportAction.ViewRecipe(found)
          else ->
            RecipeImportAction.ImportRecipe(recipe = sharedRecipe.copy(id = UUID.randomUUID().toString()))
        }
      viewModel.subscriptionState.value = state
    }
  }

  private class FetchRecipeFailure(private val viewModel: RecipeImportViewModel) {
    fun invokeSuspend() {
      viewModel.subscriptionState.value = RecipeImportAction.Failed
    }
  }
}
