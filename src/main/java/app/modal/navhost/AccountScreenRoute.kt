/*
 * Renders the account modal for a navigation destination. On each composition it obtains an
 * AccountViewModel through Hilt, scoped to the current ViewModelStoreOwner, and passes it to
 * AccountModal together with a dismiss callback built on the same NavHostController.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import accountnav.AccountModal
import com.bratavia.aeromatic.ui.screens.modal.account.AccountViewModel

internal class AccountScreenRoute(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // requireNotNull throws IllegalArgumentException with this message when no
        // ViewModelStoreOwner is present, instead of failing inside hiltViewModel.
        val viewModel = hiltViewModel<AccountViewModel>(
            requireNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
        )
        // Dismissal goes through NavigatorPopAction wrapping this navigator. The scope and entry
        // parameters are not read.
        AccountModal(viewModel = viewModel, onDismissRequest = NavigatorPopAction(navigator))
    }
}
