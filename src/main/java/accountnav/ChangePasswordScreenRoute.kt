package accountnav

import accountservices.changepassword.ChangePasswordScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.changepassword.ChangePasswordViewModel
import androidx.navigation.NavHostController

/**
 * Navigation destination content that shows the change-password screen.
 */
class ChangePasswordScreenRoute(private val navigator: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Inside a navigation destination the owner is the back-stack entry, so the view model is
        // kept across recompositions of this screen.
        val viewModel: ChangePasswordViewModel = viewModel<ChangePasswordViewModel>()
        // The navigator goes in twice: once directly and once wrapped as the back callback.
        ChangePasswordScreen(viewModel, navigator, NavigateBackAction3(navigator))
    }
}
