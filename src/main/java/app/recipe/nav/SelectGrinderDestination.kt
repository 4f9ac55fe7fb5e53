/*
 * Renders the grinder picker and maps its callbacks onto routes: add_grinder for a new grinder,
 * edit_grinder with the id as a path segment, and a pop for back. The screen also receives the
 * controller itself, so navigation can happen beyond these callbacks.
 */
package app.recipe.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.grinder.selection.SelectGrinderScreen
import com.bratavia.aeromatic.ui.screens.modal.grinder.selectgrinder.SelectGrinderViewModel

/** Select grinder screen: navigates to add/edit grinder or back. */
internal class SelectGrinderDestination(
    private val navController: NavHostController,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        SelectGrinderScreen(
            viewModel = hiltViewModel<SelectGrinderViewModel>(),
            navController = navController,
            onAddGrinder = { navController.navigate("add_grinder") },
            onEditGrinder = { grinderId ->
                navController.navigate("edit_grinder/$grinderId")
            },
            onBack = { navController.popBackStack() },
        )
    }
}
