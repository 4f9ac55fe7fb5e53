package app.recipe.detail

import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventType
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for recipeRepository.stateFlow: passes on only update events for the view model's current recipe.
 */
class RecipeUpdateFilter(
    private val collector: FlowCollector<RepositoryEvent<Recipe>>,
    private val viewModel: RecipeFactsViewModel
) : FlowCollector<RepositoryEvent<Recipe>> {
    override suspend fun emit(value: RepositoryEvent<Recipe>) {
        // Non-UPDATE events stop at the first check, so only UPDATE items must be Recipes. The id
        // is compared with the current recipe on every emission.
        if (value.type == RepositoryEventType.UPDATE && (value.item.id == viewModel.recipe.id)) {
            collector.emit(value)
        }
    }
}
