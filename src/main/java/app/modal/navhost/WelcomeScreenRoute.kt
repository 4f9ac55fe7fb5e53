/*
 * Composable route for the welcome dialog. It resolves a WelcomeViewModel through Hilt from the
 * current ViewModelStoreOwner and renders WelcomeDialog with a dismiss callback built on this
 * route's NavHostController.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.welcome.WelcomeDialog
import com.bratavia.aeromatic.ui.screens.modal.welcome.WelcomeViewModel

internal class WelcomeScreenRoute(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // requireNotNull throws IllegalArgumentException with the given message when the
        // composition provides no ViewModelStoreOwner.
        val viewModel = hiltViewModel<WelcomeViewModel>(
            requireNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
        )
        // Dismissal is delegated to NavigatorPopActionD wrapping the navigator; the scope and
        // entry parameters are not used.
        WelcomeDialog(
            viewModel = viewModel,
            onDismissRequest = NavigatorPopActionD(navigator)
        )
    }
}
