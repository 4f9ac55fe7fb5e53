/*
 * Renders the category screen for a navigation destination. It reads the "categoryID" string from
 * the back stack entry and, when one is there, shows DiscoverCategoryScreen with a Hilt view
 * model. Back presses are routed to the host navigator.
 */
package app.discover

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.discover.category.DiscoverCategoryScreen
import com.bratavia.aeromatic.ui.screens.discover.category.DiscoverCategoryViewModel

/** Shows the category screen for the `categoryID` argument, if present. */
internal class DiscoverCategoryRoute(
    private val navController: NavController,
    private val navigator: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // If the entry has no arguments or no "categoryID" string, the composable returns early
        // and draws nothing for this destination.
        val categoryId = backStackEntry.arguments?.getString("categoryID") ?: return
        // The view model is scoped to the current LocalViewModelStoreOwner, and checkNotNull
        // throws IllegalStateException when none is provided.
        DiscoverCategoryScreen(
            viewModel = hiltViewModel<DiscoverCategoryViewModel>(
                viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
            ),
            categoryID = categoryId,
            modalNavController = navController,
            onBack = { navigator.popBackStack() },
        )
    }
}
