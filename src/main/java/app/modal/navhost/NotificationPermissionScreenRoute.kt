/*
 * Composable route for the notification-permission modal. It resolves a
 * NotificationPermissionViewModel through Hilt from the current ViewModelStoreOwner and renders
 * NotificationPermissionScreen, whose dismissal pops one entry from the navigator.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.notificationpermission.NotificationPermissionScreen
import com.bratavia.aeromatic.ui.screens.modal.notificationpermission.NotificationPermissionViewModel

internal class NotificationPermissionScreenRoute(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // requireNotNull fails with the given message when no ViewModelStoreOwner is in the
        // composition, rather than passing null on to hiltViewModel.
        val viewModel = hiltViewModel<NotificationPermissionViewModel>(
            requireNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
        )
        // PopBackStackActionD is built anew on each recomposition and wraps the same navigator, so
        // every instance pops the same back stack.
        NotificationPermissionScreen(
            viewModel = viewModel,
            onDismissRequest = PopBackStackActionD(navigator)
        )
    }
}
