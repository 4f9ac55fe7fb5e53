/*
 * Chooses the account screen from the login flag. The logged-in screen gets its own Hilt view
 * model. Otherwise the mode screen shows AccountViewModel's current mode and sends mode changes
 * back to it. Both screens get the same NavController.
 */
package accountnav

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.lifecycle.viewModelScope
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.loggedin.AccountLoggedInScreen
import app.account.mode.AccountModeScreen
import com.bratavia.aeromatic.ui.screens.modal.account.AccountViewModel
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.AccountLoggedInViewModel
import kotlinx.coroutines.launch

class AccountScreenContent(
    private val navController: NavController,
    private val viewModel: AccountViewModel
) {

    @Composable
    operator fun invoke(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            // This is resolved only on the logged-in branch, so it is requested only while that
            // screen is shown.
            val loggedInViewModel: AccountLoggedInViewModel = hiltViewModel()

            AccountLoggedInScreen(
                viewModel = loggedInViewModel,
                navController = navController
            )
        } else {

            AccountModeScreen(
                navController = navController,
                mode = viewModel.authMode.value,
                onModeChange = { newMode ->
                    viewModel.viewModelScope.launch {
                        viewModel.updateLoggedOutMode(newMode)
                    }
                }
            )
        }
    }
}
