package app.recipe.list

import android.os.Bundle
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
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.recipe.RecipeListViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

@Composable
fun RecipeListScreen(
    viewModel: RecipeListViewModel,
    modalNavController: NavController,
) {
    // rememberSaveable keeps the search-bar state across configuration changes; the bar starts
    // inactive.
    val isSearchActive = rememberSaveable { InitialFilterState() }
    // The query text is saved the same way, so a rotation keeps what was typed.
    val searchQuery = rememberSaveable { InitialSearchText() }

    // Logs the screen visit once when the screen enters composition.
    LaunchedEffect(Unit) { Firebase.analytics.logEvent("recipe_list") {} }

    Scaffold(
        topBar = {
            SearchTitleBar(
                title = stringResource(R.string.tab_recipes),
                query = searchQuery.value,
                queryChanged = { searchQuery.value = it },
                active = isSearchActive.value,
                clearQueryClick = { searchQuery.value = "" },
                activeChanged = { isSearchActive.value = it },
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
            ) {
                RecipeListContent(
                    isSearchActive,
                    searchQuery,
                    modalNavController,
                    viewModel = viewModel)
                      }
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = AddRecipeClick(modalNavController, viewModel),
            ) {
                addRecipeButtonContent()
            }
        },
    )
}

/**
 * Wraps an icon resource in a clickable IconButton for the title-bar actions.
 */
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
    // The pager opens on RecipeCategory.ALL and titles each tab with its enum name.
    TabPager(
        modifier = modifier,
        tabs = viewModel.availableCategories.value,
        initialTab = RecipeCategory.ALL,
        tabTitle = { it.name },
    ) { category ->
        RecipeListPanel(
            modalNavController = navController,
            category = category,
            viewModel = viewModel,
        )
    }
}
