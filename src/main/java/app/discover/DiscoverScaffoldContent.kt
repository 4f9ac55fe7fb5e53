/*
 * Draws the Discover scaffold body by choosing between recipe search, a loading screen and the
 * main Discover content. It reads searchActive, searchQuery and the view model's isLoading state,
 * so a change to any of them recomposes it.
 */
package app.discover

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import app.composables.LoadingScreen
import app.recipe.search.RecipeSearchScreen
import com.bratavia.aeromatic.ui.screens.discover.DiscoverViewModel
import com.bratavia.aeromatic.ui.screens.recipe.search.RecipeSearchViewModel

internal class DiscoverScaffoldContent(
    private val searchActive: State<Boolean>,
    private val navController: NavController,
    private val viewModel: DiscoverViewModel,
    private val innerNavController: NavController,
    private val searchQuery: State<String>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Crossfade is keyed on searchActive alone. A change between loading and content happens
        // inside the same branch, so it swaps without a crossfade.
        Crossfade(
            targetState = searchActive.value,
            modifier = Modifier.padding(padding),
            label = "DiscoverSearch",
        ) { isSearching ->
            if (isSearching) {
                // Search takes priority over loading. While searchActive is true, the search
                // screen shows even if isLoading is true, with filters off and the current query
                // passed through.
                RecipeSearchScreen(
                    viewModel = hiltViewModel<RecipeSearchViewModel>(
                        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
                    ),
                    navController = navController,
                    searchText = searchQuery.value,
                    filterActive = false,
                )
            } else if (viewModel.isLoading.value) {
                LoadingScreen()
            } else {
                renderContent(viewModel, innerNavController, navController)
            }
        }
    }
}
