/*
 * Composable route for editing a grinder. It reads the string argument "grinderID" from the
 * back-stack entry, resolves an EditGrinderViewModel through Hilt, and renders EditGrinderScreen
 * with a back callback that pops one entry from the navigator.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.editgrinder.EditGrinderScreen
import com.bratavia.aeromatic.ui.screens.modal.grinder.editgrinder.EditGrinderViewModel

/**
 * Route composable for the Edit Grinder screen.
 * Shows nothing when the grinderID argument is missing.
 */
internal class EditGrinderScreenRoute(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The safe call yields null both when the entry has no arguments bundle and when the key
        // is absent.
        val grinderID = entry.arguments?.getString("grinderID")

        if (grinderID != null) {
            // The ViewModel is requested only inside this branch, so an entry without the argument
            // creates no EditGrinderViewModel.
            val viewModel = hiltViewModel<EditGrinderViewModel>(
                requireNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                },
            )
            EditGrinderScreen(
                viewModel = viewModel,
                grinderID = grinderID,
                onBack = PopBackStackActionB(navigator),
            )
        }
    }
}
