/*
 * Builds the recipes tab: a title bar with search and a filter action, a body that cross-fades
 * between a loading screen and the list, and a floating add button. The search flag and query live
 * in saveable state here. They are handed both to the title bar, which edits them, and to
 * RecipeListContentLambda, which reads them to show search results. The loading view is also used
 * while the view model has no categories. A separate composable builds the category tab pager.
 */
package app.recipe.list

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.composables.SearchTitleBar
import app.composables.TabPager
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import recipelist.RecipeTab
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.recipe.RecipeListViewModel
import com.google.firebase.analytics.logEvent

@Composable
fun RecipeListScreen(
    viewModel: RecipeListViewModel,
    modalNavController: NavController,
) {
    // rememberSaveable keeps the search flag and query across configuration changes and process
    // recreation.
    val isSearchActive = rememberSaveable { InitialFilterState() }
    val searchQuery = rememberSaveable { InitialSearchText() }

    // Logs the screen visit once when the screen enters composition.
    LaunchedEffect(Unit) { Firebase.analytics.logEvent("recipe_list", null) }

    Scaffold(
        topBar = {
            SearchTitleBar(
                title = stringResource(R.string.tab_recipes),
                searchText = searchQuery.value,
                showSearch = isSearchActive.value,
                onShowsSearchChanged = { isSearchActive.value = it },
                onSearchTextChanged = { searchQuery.value = it },
                onClearClick = { searchQuery.value = "" },
                actions = { SearchTopAppBarContent(viewModel, modalNavController) },
            )
        },
        content = { paddingValues ->
            val isLoading =
                viewModel.loading.value || viewModel.availableCategories.value.isEmpty()

            Crossfade(
                targetState = isLoading,
                modifier = Modifier.padding(paddingValues),
                label = "RecipeSearch",
            ) { loading ->
                RecipeListContentLambda(loading, viewModel, modalNavController, isSearchActive, searchQuery)
            }
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = AddRecipeClick(viewModel, modalNavController)::invoke,
            ) {
                RecipeListBarComposables.addRecipeButtonContent()
            }
        },
    )
}

@Composable
fun ActionIconButton(
    iconRes: Int,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick) {
        Icon(painterResource(iconRes), contentDescription = null)
    }
}

@Composable
fun RecipeCategoryTabs(
    viewModel: RecipeListViewModel,
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    // The pager opens on RecipeTab.ALL and titles each tab with its enum name.
    TabPager(
        modifier = modifier,
        tabs = viewModel.availableCategories.value,
        initialTab = RecipeTab.ALL,
        title = { it.name },
    ) { category ->
        RecipeListPanel(
            modalNavController = navController,
            category = category,
            viewModel = viewModel,
        )
    }
}
