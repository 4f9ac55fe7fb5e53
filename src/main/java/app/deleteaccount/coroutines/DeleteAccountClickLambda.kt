/*
 * Click callback that starts account deletion with a Google token. It logs an analytics event,
 * turns on the loading state and launches the view model's deletion coroutine in viewModelScope.
 */
package app.deleteaccount.coroutines

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.deleteaccount.DeleteAccountViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.launch

class DeleteAccountClickLambda(private val viewModel: DeleteAccountViewModel) : () -> Unit {

    override fun invoke() {
        // With no warning value the click returns before logging or showing loading, so it does
        // nothing.
        val warning = viewModel.warning.value ?: return
        Firebase.analytics.logEvent("account_delete_google") {}
        viewModel.setLoading(true)

        viewModel.viewModelScope.launch {
            viewModel.deleteAccountWithGoogleTokenCoroutine(warning)
        }
    }
}
