/*
 * Builds the discover category screen. On first composition it loads the category by ID and
 * refreshes its recipes through the view model. It logs an analytics event once a category is
 * present, and it sends both system back and the title bar's back button to the same callback. The
 * content list and the favourites header read state from the same view model. One remembered login
 * flag is shared between the modal-reset helper and the list content.
 */
package app.discover.category

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.composables.TitleBar
import app.composables.ContentPadding
import app.composables.DisplayText
import app.recipe.list.RecipeCard
import app.support.ResetModalClicked
import app.ui.theme.pickIcon
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.ui.screens.discover.category.DiscoverCategoryViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.launch

@Composable
fun DiscoverCategoryScreen(
    viewModel: DiscoverCategoryViewModel,
    categoryID: String,
    modalNavController: NavController,
    onBack: () -> Unit,
) {
    // A Unit key runs this once per entry into composition. The work is launched in viewModelScope
    // rather than the effect's own scope, so leaving composition does not cancel it.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            // The category is assigned first, so refreshRecipes always runs after the lookup has
            // finished and the field has been set.
            viewModel.category = viewModel.discoverService.findCategory(categoryID)
            viewModel.refreshRecipes()
        }
    }
    // Keyed on the category, this effect restarts when the category changes. While the category is
    // null, it logs nothing.
    LaunchedEffect(viewModel.category) {
        viewModel.category?.let { category ->
            Firebase.analytics.logEvent(category.analyticsEventName ?: "discover_category", Bundle(3).apply {
                putString("id", categoryID)
            })
        }
    }
    // System back goes to the same onBack callback as the title bar, so both exits behave alike.
    BackHandler {
        onBack()
    }
    // The title is empty until the category loads, and also if that category has no title
    // resource.
    Scaffold(
        topBar = {
            TitleBar(
                viewModel.category?.titleRes?.let { stringResource(it) } ?: "",
                onBackClick = onBack
            )
        },
        content = { padding ->
            DiscoverCategoryScreenContent(viewModel, modalNavController, Modifier.padding(padding))
        }
    )
}

@Composable
fun DiscoverCategoryScreenContent(
    viewModel: DiscoverCategoryViewModel,
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    // The flag starts false and survives recomposition. Both ResetModalClicked and the list
    // content receive this same state object.
    val isLoggedIn = remember { mutableStateOf(false) }
    ResetModalClicked(navController, isLoggedIn)
    LazyColumn(modifier = modifier, content = DiscoverCategoryLazyContent(viewModel, navController, isLoggedIn))
}

@Composable
fun DiscoverRecipeCard(
    recipe: Recipe,
    navController: NavController,
    isFavorite: MutableState<Boolean>,
    modifier: Modifier = Modifier,
) {
    // A tap opens the recipe route with a fixed DISCOVER segment. For example, recipe id 42 gives
    // "recipes/DISCOVER/42".
    RecipeCard(
        recipe,
        isFavorite,
        modifier = modifier.background(MaterialTheme.colors.pickIcon),
        onClick = { navController.navigate("recipes/DISCOVER/${recipe.id}") }
    )
}

@Composable
fun FavoritesSection(viewModel: DiscoverCategoryViewModel) {
    Column(
        modifier = Modifier.padding(ContentPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // With suggestions present, the 12dp spacer plus the column's 8dp spacing puts 20dp above
        // the title. With no suggestions, the title sits at the top padding.
        if (viewModel.suggestedRecipes.value.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
        }
        DisplayText(stringResource(R.string.discover_section_our_favorites_title))
        Text(
            stringResource(R.string.discover_section_our_favorites_subtitle),
            fontSize = 15.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis
        )
    }
}
