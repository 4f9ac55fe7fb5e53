/*
 * Builds the grinder-editing destination: it reads the grinderID string from the back stack
 * entry's arguments, resolves a Hilt view model from the current ViewModelStoreOwner, and passes
 * both to EditGrinderScreen with an up-navigation callback.
 */
package app.recipe.nav

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.editgrinder.EditGrinderScreen
import com.bratavia.aeromatic.ui.screens.modal.grinder.editgrinder.EditGrinderViewModel

class EditGrinderScreenBuilder internal constructor(private val navController: NavHostController) {

    @Composable
    fun AnimatedContentScope.EditGrinderContent(routeEntry: NavBackStackEntry) {
        val grinderId = routeEntry.arguments?.getString("grinderID")
        // Without a grinderID argument nothing is composed, so the destination renders empty.
        if (grinderId != null) {
            // Throws IllegalStateException with this message when no owner is provided.
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val editGrinderViewModel = hiltViewModel<EditGrinderViewModel>(viewModelStoreOwner)
            EditGrinderScreen(editGrinderViewModel, grinderId, NavigateUpAction(navController))
        }
    }
}
