/*
 * Deletes the account in order: reauthenticate, delete user data, delete the auth account, then
 * set confirmed. Any exception is logged and shown as the error message, loading is cleared, and a
 * purchase-status refresh is launched.
 */
package app.deleteaccount.coroutines

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.deleteaccount.DeleteAccountViewModel
import kotlinx.coroutines.launch

suspend fun DeleteAccountViewModel.deleteAccountCoroutine(
    accountId: String
) {
    try {
        try {
            authService.reauthenticate(accountId)

            accountService.deleteUser()

            authService.deleteAccount()

            confirmed = true
        }
        catch (e: Exception) {
            Log.d("DeleteAccountViewModel", "Deleting account failed: $e")
            setErrorMessage(e.localizedMessage)
        }
    }
    finally {
        setLoading(false)
    }

    // Launched without waiting, after either success or a caught failure.
    viewModelScope.launch {
        restorePurchasesCoroutine()
    }
}
