/*
 * Turns a chosen AuthMode into a call that stores it as the view model's logged-out mode.
 */
package accountnav

import app.account.mode.AuthMode
import com.bratavia.aeromatic.ui.screens.modal.account.AccountViewModel

class AccountModeChangeHandler(private val viewModel: AccountViewModel) : (AuthMode) -> Unit {
    override fun invoke(mode: AuthMode) {
        viewModel.updateLoggedOutMode(mode)
    }
}
