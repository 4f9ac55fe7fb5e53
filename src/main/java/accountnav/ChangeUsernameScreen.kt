/*
 * Shows the change-username destination. It takes the ViewModelStoreOwner from the composition,
 * asks Hilt for a ChangeUsernameViewModel held by that owner, and renders the username screen,
 * where going back pops the navigator's stack.
 */
package accountnav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.changeusername.ChangeUsernameViewModel

class ChangeUsernameScreen(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // If no owner is provided, this stops with IllegalStateException rather than creating a
        // view model without a store.
        val owner = LocalViewModelStoreOwner.current ?: throw IllegalStateException(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        )
        val model = hiltViewModel<ChangeUsernameViewModel>(viewModelStoreOwner = owner)
        app.changeusername.ChangeUsernameScreen(model, navigator) {
            navigator.popBackStack()
        }
    }
}
