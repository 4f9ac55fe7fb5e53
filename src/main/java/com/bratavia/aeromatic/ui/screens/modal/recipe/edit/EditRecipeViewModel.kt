/*
 * Holds a recipe repository and a Compose state slot for an edit-recipe screen; the state starts
 * null and nothing here assigns it.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipe.edit

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.recipe.repository.RecipeRepository

class EditRecipeViewModel(
    val recipeRepository: RecipeRepository
) : ViewModel() {
    val state = mutableStateOf<EditRecipeState?>(null)
}
