/*
 * Renders CalvaRelScreen for one back stack entry, passing the entry's recipeID, a Hilt-supplied
 * CalvaRelViewModel and the held controller; the screen's back action pops one entry from that
 * same controller.
 */
package app.recipe.nav

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.modal.navhost.NavigateRefreshAction
import com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel.CalvaRelViewModel
import calvarel.ui.CalvaRelScreen

internal class CalvaRelComposable(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // A null arguments bundle or a missing recipeID ends the call before the view model is
        // obtained, so that entry shows nothing.
        val recipeId = entry.arguments?.getString("recipeID") ?: return
        val viewModel: CalvaRelViewModel = hiltViewModel()
        CalvaRelScreen(
            viewModel = viewModel,
            recipeID = recipeId,
            navController = navController,
            onBack = NavigateRefreshAction(navController),
        )
    }
}
