package accountnav

import app.account.mode.AccountMode
import com.bratavia.aeromatic.ui.screens.modal.account.AccountViewModel

class AccountModeChangeHandler(private val viewModel: AccountViewModel) : (AccountMode) -> Unit {
    override fun invoke(mode: AccountMode) {
        // Only forwards the mode to the view model; no navigation happens here.
        viewModel.updateLoggedOutMode(mode)
    }
}
