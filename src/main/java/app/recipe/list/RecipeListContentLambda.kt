/*
 * Shows a loading screen while loading; otherwise it shows the recipe list with the search results
 * layered over it in a Box, and cross-fades between the two as showSearch flips.
 */
package app.recipe.list

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.composables.LoadingScreen
import app.recipe.search.RecipeSearchScreen
import com.bratavia.aeromatic.ui.screens.recipe.RecipeListViewModel
import com.bratavia.aeromatic.ui.screens.recipe.search.RecipeSearchViewModel

@Composable
fun RecipeListContentLambda(
    isLoading: Boolean,
    viewModel: RecipeListViewModel,
    navController: NavController,
    showSearch: MutableState<Boolean>,
    searchQuery: MutableState<String>
) {
    if (isLoading) {
        LoadingScreen()
    } else {
        Box {
            // The list fades out while the search results fade in over it
            val alpha = animateFloatAsState(
                if (showSearch.value) 0.0f else 1.0f,
                label = "RecipeListAlpha"
            )
            // At alpha 1 the list is fully visible; halfway through the animation both layers sit
            // at 0.5, and at 0 only the search results show.
            RecipeListContent(viewModel, navController, Modifier.alpha(alpha.value))
            // When search closes, the results leave composition at once, so only the list's fade
            // back in is animated.
            if (showSearch.value) {
                // The search view model is requested only while search is shown.
                val searchViewModel: RecipeSearchViewModel = hiltViewModel()
                RecipeSearchScreen(
                    searchViewModel,
                    navController,
                    searchQuery.value,
                    true,
                    Modifier.alpha(1.0f - alpha.value)
                )
            }
        }
    }
}
