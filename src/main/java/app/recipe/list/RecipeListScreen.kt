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

@Composable
fun ClickableContent(count: Int, onClick: () -> Unit) {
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

@Composable
fun RecipeListContent(
    viewModel: RecipeListViewModel,
    navController: NavController,
    modifier: Modifier
) {
    val recipes = viewModel.filteredRecipesByCategory.value
    Box(modifier) {
        // The trailing lambda is the empty view's clear-filters action, resetting filters on the
        // view model.
        RecipeListScreen(navController, recipes) {
            viewModel.clearFilters()
        }
    }
}
