/*
 * Collector placed between a repository event flow and a downstream collector of T?. It passes on
 * only the events that match.
 */
package app.recipe.more

import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventType
import com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more.RecipeMoreButtonViewModel
import kotlinx.coroutines.flow.FlowCollector

// Forwards only update events for the recipe the view model currently holds
class RepositoryEventFilter<T>(private val delegate: FlowCollector<T?>, private val viewModel: RecipeMoreButtonViewModel): FlowCollector<RepositoryEvent<Recipe>>{
    override suspend fun emit(value: RepositoryEvent<Recipe>) {
        // getRecipe() is read at every event, so the filter follows whichever recipe the view
        // model holds at that moment. All other event types are dropped.
        if (value.type == RepositoryEventType.UPDATE && value.item.id == viewModel.getRecipe()?.id) {
            delegate.emit(value as T?)
        }
    }
}
