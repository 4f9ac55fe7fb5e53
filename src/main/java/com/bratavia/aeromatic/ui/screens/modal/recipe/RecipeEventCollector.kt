/*
 * Applies each recipe event that passes FavoriteUpdateFilter. It stores the event's item as the
 * current recipe, then rebuilds the summary string from that stored value.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipe

import android.app.Application
import app.grinder.resolveTitle
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEvent
import kotlinx.coroutines.flow.FlowCollector

class RecipeEventCollector(
    private val viewModel: RecipeViewModel
): FlowCollector<RepositoryEvent<Recipe>> {

    override suspend fun emit(value: RepositoryEvent<Recipe>) {
        viewModel.recipeState.value = value.item

        val application = viewModel.getApplication<Application>()
        // Reads back through getRecipe, so the title matches the state just written; a null recipe
        // gives an empty summary via orEmpty.
        viewModel.recipeSummary.value = viewModel.getRecipe()?.resolveTitle(application).orEmpty()
    }
}
