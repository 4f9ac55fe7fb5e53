/*
 * States of the recipe-import flow. Fixed states are singletons, and the two outcome states carry
 * the recipe to import or show.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import com.bratavia.aeromatic.model.Recipe

sealed class RecipeImportAction {
  object Initial : RecipeImportAction()

  object Loading : RecipeImportAction()

  object Dismissed : RecipeImportAction()

  object Failed : RecipeImportAction()

  data class ImportRecipe(val recipe: Recipe) : RecipeImportAction()

  data class ViewRecipe(val recipe: Recipe) : RecipeImportAction()
}
