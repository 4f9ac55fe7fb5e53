package app.account.mode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ui.account.AccountSignInScreen
import app.auth.ui.AccountSignUpScreen
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signin.AccountSignInViewModel
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signup.AccountSignUpViewModel

/**
 * Renders the sign-in or sign-up screen for a mode; each screen gets an action that switches to
 * the other mode.
 */
class AccountModeContent(
    /** The [NavHostController] through which [androidx.navigation.NavController] navigation is directed. */
    private val navController: NavController,
    /** The callback responsible for toggling the [AuthMode] between [AuthMode.SIGN_IN] and [AuthMode.SIGN_UP]. */
    private val onModeChange: (mode: AuthMode) -> Unit,
) {

    /**
     * Invoked by the caller to draw the [AccountModeContent] associated with the specified [AuthMode].
     *
     * @param mode the current [AuthMode]; responsible for toggling the rendered result between
     * [AccountSignInScreen] and [AccountSignUpScreen].
     */
    @Composable
    operator fun invoke(mode: AuthMode) {
        // Modes other than SIGN_IN and SIGN_UP render nothing.
        when (mode) {
            // Each action is remembered per onModeChange, so recomposition reuses it until the
            // callback itself changes.
            AuthMode.SIGN_UP -> AccountSignUpScreen(
                viewModel = hiltViewModel<AccountSignUpViewModel>(),
                onSignInAction = remember(onModeChange) { SignInAction(onModeChange) },
            )
            AuthMode.SIGN_IN -> AccountSignInScreen(
                viewModel = hiltViewModel<AccountSignInViewModel>(),
                navController = navController,
                onSelectSignUp = remember(onModeChange) { SignUpAction(onModeChange) },
            )
            else -> {}
        }
    }
}
