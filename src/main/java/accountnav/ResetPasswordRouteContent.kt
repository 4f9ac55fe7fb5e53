/*
 * Renders the reset-password route. It fetches a ResetPasswordViewModel through Hilt and shows
 * ResetPasswordScreen with a callback that pops back to the previous route.
 */
package accountnav

import app.resetpassword.screen.ResetPasswordScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signin.resetpassword.ResetPasswordViewModel

class ResetPasswordRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The view model is scoped to this route's back stack entry, so it is cleared once the
        // route is popped.
        val viewModel: ResetPasswordViewModel = hiltViewModel()
        ResetPasswordScreen(viewModel, ResetPasswordPopBack(navController))
    }
}
