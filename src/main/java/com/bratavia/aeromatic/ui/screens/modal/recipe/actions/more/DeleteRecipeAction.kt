/*
 * Logs a delete event to Firebase Analytics, then hands the view model's current recipe to
 * RecipeDeleteAction in a coroutine on the IO dispatcher in the view model's scope.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more

import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.recipe.more.RecipeDeleteAction

class DeleteRecipeAction(
    private val model: RecipeMoreButtonViewModel,
) : () -> Unit {
    override fun invoke() {
        Firebase.analytics.logEvent("delete_recipe") {
            param("recipe_name", model.getRecipe()?.title ?: "unknown")
        }
        // With no current recipe, the event is still logged with the name "unknown" but nothing is
        // launched.
        model.getRecipe()?.let { recipe ->
            model.viewModelScope.launch(Dispatchers.IO) {
                RecipeDeleteAction(model, recipe)()
            }
        }
    }
}
