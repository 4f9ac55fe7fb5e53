/*
 * Runs the same deletion flow as the account-id version, but with no reauthentication step: user
 * data is deleted first, then the auth account is removed using the Google ID token, and any
 * exception becomes the error message.
 */
package app.deleteaccount.coroutines

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.deleteaccount.DeleteAccountViewModel
import kotlinx.coroutines.launch

suspend fun DeleteAccountViewModel.deleteAccountWithGoogleTokenCoroutine(
    idToken: String
) {
    try {
        try {

            accountService.deleteUser()

            authService.deleteAccountWithGoogleIdToken(idToken)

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

    // Runs in the view model scope and is not awaited.
    viewModelScope.launch {
        restorePurchasesCoroutine()
    }
}
