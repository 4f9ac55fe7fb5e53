package app.recipe.nav

import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventType
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel
import kotlinx.coroutines.flow.FlowCollector

class FavoriteUpdateFilter<T>(
        private val collector: FlowCollector<T>,
        private val viewModel: RecipeViewModel,
) : FlowCollector<T> {
    override suspend fun m(value: T) {
        // Each value must be a RepositoryEvent holding a Recipe. Any other value throws
        // ClassCastException.
        val event = value as RepositoryEvent<*>
        // Only UPDATE events for the recipe the view model holds pass through. Other event types
        // and other recipes are dropped.
        if (event.type == RepositoryEventType.UPDATE && (event.item as Recipe).id == viewModel.getRecipe()?.id) {
            collector.m(value)
        }
    }
}
