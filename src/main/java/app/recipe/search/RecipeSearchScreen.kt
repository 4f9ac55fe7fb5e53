package app.recipe.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.recipe.search.RecipeSearchViewModel
import app.recipe.list.RecipeCard
import app.support.ResetModalClicked
import app.ui.components.InformationalListCell
import app.ui.theme.emptyResultTextColor
import app.ui.theme.listBackgroundColor
import app.ui.theme.promptTextColor
import app.geometry.g0_2
import app.geometry.y_2

@Composable
fun RecipeSearchScreen(
    viewModel: RecipeSearchViewModel,
    navController: NavController,
    searchText: String,
    filterActive: Boolean,
    modifier: Modifier = Modifier,
) {
    LaunchedEffect(searchText) {
        // Reads the previous query before it is overwritten below, so the suggestion refreshes
        // only when the query goes from non-empty to empty.
        if (searchText.isEmpty() && viewModel.getSearchQuery().isNotEmpty()) {
            viewModel.updateSuggestion()
        }
        // The query must be stored before updateSearchResults runs, or results would match the old
        // text.
        viewModel.searchQuery.value = searchText
        viewModel.updateSearchResults()
    }

    LaunchedEffect(filterActive) {
        // The flag is set before applyFilter so the filter pass sees the new state.
        viewModel.hasActiveFilter = filterActive
        viewModel.applyFilter()
    }

    Column(
        modifier = modifier,
    ) {
        // Content based on search results
        if (viewModel.searchResults.value.isEmpty()) {
            SearchStatusMessage(viewModel)
        } else {
            RecipeResultsList(viewModel, navController)
        }
        // Takes the remaining column height and paints it, so short content leaves no unpainted
        // gap.
        Spacer(modifier = Modifier.weight(1f).fillMaxSize().background(MaterialTheme.colorScheme.a()))
    }
}

@Composable
fun SearchStatusMessage(viewModel: RecipeSearchViewModel) {
    val suggestion by viewModel.suggestion
    // An empty query shows the prompt with the current suggestion. Otherwise no results matched,
    // and the wording depends on whether a filter is active.
    val config = if (viewModel.getSearchQuery().isEmpty()) {
        InformationalListCellConfig(
            stringResource(R.string.search_prompt, suggestion.first, suggestion.second),
            androidx.compose.material.MaterialTheme.colors.promptTextColor,
            g0_2.a(),
            8.dp
        )
    } else {
        val noResultsStringRes =
            if (viewModel.filterActive.value) R.string.no_recipes else R.string.search_no_results
        InformationalListCellConfig(
            stringResource(noResultsStringRes),
            androidx.compose.material.MaterialTheme.colors.emptyResultTextColor,
            y_2.a(),
            5.dp
        )
    }

    Surface(color = androidx.compose.material.MaterialTheme.colors.listBackgroundColor) {
        InformationalListCell(config.text, config.color, config.imageVector, config.padding) {
            // Offer to clear the filters when a filtered search found nothing
            if (viewModel.getSearchQuery().isNotEmpty() && viewModel.filterActive.value) {
                // Shown only in the filtered no-results case, matching the no_recipes message
                // above.
                TextButton(
                    onClick = { viewModel.filters.reset() },
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = MaterialTheme.colorScheme.g(),
                        contentColor = MaterialTheme.colorScheme.d(),
                    ),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                    content = ClearFiltersButtonLambdas.clearFiltersButtonContent,
                )
            }
        }
    }
}

@Composable
fun RecipeResultsList(viewModel: RecipeSearchViewModel, navController: NavController) {
    // One flag shared by every card, passed as expandedState.
    val resetModalClick = remember { mutableStateOf(false) }
    ResetModalClicked(navController, resetModalClick)

    val recipesState = viewModel.searchResults.value

    LazyColumn(
        modifier = Modifier.background(MaterialTheme.colorScheme.a(), RectangleShape).fillMaxWidth()
    ) {
        // Keyed by recipe id so item state follows a recipe when results change. Ids must be
        // unique, because LazyColumn rejects duplicate keys.
        items(recipesState.size, key = { index -> recipesState[index].id }) { index ->
            val recipe = recipesState[index]

            RecipeCard(
                recipe = recipe,
                expandedState = resetModalClick,
                modifier = Modifier.background(androidx.compose.material.MaterialTheme.colors.listBackgroundColor, RectangleShape),
            ) {
                navController.navigate("recipes/SEARCH/${recipe.id}")
            }
        }
    }
}
