package com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more

import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteRecipeAction(
    private val model: RecipeMoreButtonViewModel,
) : () -> Unit {
    override fun invoke() {
        // Logged before the null check, so an event is recorded even when there is no recipe to
        // delete.
        Firebase.analytics.logEvent("delete_recipe") {
            param("recipe_name", model.getRecipe()?.title ?: "unknown")
        }
        model.getRecipe()?.let { recipe ->
            model.viewModelScope.launch(Dispatchers.IO) {
                model.recipeRepository.delete(recipe)
            }
        }
    }
}
