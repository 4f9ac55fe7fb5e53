package app.account.mode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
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
    private val navController: NavHostController,
    /** The callback responsible for toggling the [AccountMode] between [AccountMode.SIGN_IN] and [AccountMode.SIGN_UP]. */
    private val onModeChange: (mode: AccountMode) -> Unit,
) {

    /**
     * Invoked by the caller to draw the [AccountModeContent] associated with the specified [AccountMode].
     *
     * @param mode the current [AccountMode]; responsible for toggling the rendered result between
     * [AccountSignInScreen] and [AccountSignUpScreen].
     */
    @Composable
    operator fun invoke(mode: AccountMode) {
        // Modes other than SIGN_IN and SIGN_UP render nothing.
        when (mode) {
            // Each action is remembered per onModeChange, so recomposition reuses it until the
            // callback itself changes.
            AccountMode.SIGN_UP -> AccountSignUpScreen(
                viewModel = viewModel<AccountSignUpViewModel>(),
                onSignInAction = remember(onModeChange) { SignInAction(onModeChange) },
            )
            AccountMode.SIGN_IN -> AccountSignInScreen(
                viewModel = viewModel<AccountSignInViewModel>(),
                navController = navController,
                onSignUpAction = remember(onModeChange) { SignUpAction(onModeChange) },
            )
            else -> {}
        }
    }
}
