/*
 * Builds the change-password destination. It fetches ChangePasswordViewModel from Hilt and passes
 * it to ChangePasswordScreen, together with the navigator and a back action that pops the
 * navigator's stack.
 */
package accountnav

import accountservices.changepassword.ChangePasswordScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.changepassword.ChangePasswordViewModel

/**
 * Navigation destination content that shows the change-password screen.
 */
class ChangePasswordScreenRoute(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // hiltViewModel scopes the instance to the current view model store owner, so
        // recompositions get the same instance.
        val viewModel: ChangePasswordViewModel = hiltViewModel<ChangePasswordViewModel>()
        ChangePasswordScreen(viewModel, navigator, NavigateBackAction3(navigator))
    }
}
