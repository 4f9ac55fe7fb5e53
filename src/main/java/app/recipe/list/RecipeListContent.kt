/*
 * Builds pieces of the recipe list screen: a badged filter button, the host of the category tabs
 * and one tab's filtered page.
 */
package app.recipe.list

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.bratavia.aeromatic.ui.screens.recipe.RecipeListViewModel
import recipelist.RecipeTab

@Composable
fun ClickableContent(count: Int, onClick: () -> Unit) {
    // The badge appears only for a count above 0, so 0 shows the bare icon and 3 shows 3.
    IconButton(onClick = onClick) {
        BadgedBox(
            badge = {
                if (count > 0) {
                    Badge { Text(count.toString()) }
                }
            },
            content = RecipeListBarComposables.filterBadgeContent
        )
    }
}

/**
 * Only hosts the category tabs, under the caller's modifier.
 */
@Composable
fun RecipeListContent(
    viewModel: RecipeListViewModel,
    navController: NavController,
    modifier: Modifier
) {
    Box(modifier) {
        RecipeCategoryTabs(viewModel, navController)
    }
}

/**
 * One tab's page: the recipes of that tab that pass the filter; the empty view's button clears the
 * filter.
 */
@Composable
fun RecipeListPanel(
    modalNavController: NavController,
    category: RecipeTab,
    viewModel: RecipeListViewModel
) {
    // A tab with no entry in filteredRecipesByCategory shows an empty list rather than failing.
    RecipeListScreen(modalNavController, viewModel.filteredRecipesByCategory.value[category].orEmpty()) {
        viewModel.clearFilters()
    }
}
