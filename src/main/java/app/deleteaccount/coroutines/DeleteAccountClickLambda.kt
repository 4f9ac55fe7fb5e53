package app.deleteaccount.coroutines

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.deleteaccount.DeleteAccountViewModel
import eventparams.EventParams
import kotlinx.coroutines.launch
import tracking.analytics

class DeleteAccountClickLambda(private val viewModel: DeleteAccountViewModel) : () -> Unit {

    override fun invoke() {
        // Does nothing until a warning is loaded.
        val warning = viewModel.warning.value ?: return
        // Logging and setLoading run synchronously on click, before the coroutine is launched.
        analytics().log(EventParams(3).bundle as Bundle, "account_delete_google")
        viewModel.setLoading(true)

        viewModel.viewModelScope.launch {
            viewModel.deleteAccountWithGoogleTokenCoroutine(warning)
        }
    }
}
