/*
 * Builds the category screen's list rows, invoked with a LazyListScope. When the category exists
 * and allows adding recipes, four editing rows come first. These are followed by an optional
 * section title, the filtered recipes and, if any suggestions exist, a favorites header with the
 * suggestion cards. The view model's state values are read on each invocation. The shared Boolean
 * state and the navigation controller go to the create, copy and card rows.
 */
package app.discover.category

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.composables.ResourceButton
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.discover.category.DiscoverCategoryViewModel

// Content of the category screen's LazyColumn
@OptIn(ExperimentalFoundationApi::class)
internal class DiscoverCategoryLazyContent(
    private val viewModel: DiscoverCategoryViewModel,
    private val handler: NavController,
    private val state: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        scope: LazyListScope
    ) {
        val viewModel = viewModel
        val category = viewModel.category
        // The editing rows need a non-null category with canAddRecipes true; a null category skips
        // them.
        if ((category != null) && category.canAddRecipes) {
            scope.item(
                content = editSectionActions
            )
            scope.item {
                CreateRecipeItem(state, viewModel, handler)
            }
            scope.item {
                CopyRecipeItem(state, viewModel, handler)
            }
            scope.item(
                content = addRecipeButton
            )
        }

        // Recipe section title, only when something else is listed besides the recipes
        val recipes = viewModel.filteredRecipes.value
        val suggestions = viewModel.suggestedRecipes.value
        // With three recipes, no suggestions and canAddRecipes false, no title is added; an empty
        // recipe list never gets a title.
        if (recipes.isNotEmpty() && (
                    (viewModel.category?.canAddRecipes == true) ||
                            suggestions.isNotEmpty()
                    )
        ) {
            scope.item {
                // Falls back to R.string.tab_recipes when the category or its title resource is
                // null.
                ResourceButton(
                    viewModel.category?.recipeSectionTitleRes ?: R.string.tab_recipes
                )
            }
        }
        // Keys by item id so animateItemPlacement can follow a card when the list reorders.
        scope.items(
            items = recipes,
            key = { item -> item.id },
            contentType = { null }
        ) {
            DiscoverRecipeCard(it, handler, state, Modifier.animateItemPlacement())
        }
        if (suggestions.isNotEmpty()) {
            scope.item {
                FavoritesSection(viewModel)
            }
            // The "suggestion_" prefix keeps keys distinct from the recipe keys above, so a recipe
            // in both lists does not repeat a key within the same LazyColumn.
            scope.items(
                items = suggestions,
                key = { item -> "suggestion_${item.id}" },
                contentType = { null }
            ) {
                DiscoverRecipeCard(
                    it,
                    handler,
                    state,
                    Modifier.animateItemPlacement()
                )
            }
        }
    }
}
