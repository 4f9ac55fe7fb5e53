/*
 * Holds the UI state for deleting the signed-in account and starts the two ways of doing it, with
 * a password or with One Tap. A collector started in init watches the auth state and keeps
 * hasPasswordProvider in step with whether the user's providers include PASSWORD.
 * deleteWithPassword and oneTap both set loading to true before launching their coroutine in
 * viewModelScope, and neither of them clears it.
 */
package com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.deleteaccount

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.data.AccountSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import com.bratavia.aeromatic.model.AuthProvider
import kotlinx.coroutines.launch
import app.flow.PersistedStateStore
import app.subscription.SubscriptionManager
import app.util.EmailCredentialFactory
import app.deleteaccount.coroutines.deleteAccountCoroutine
import app.deleteaccount.coroutines.launchOneTapCoroutine

class DeleteAccountViewModel(
      val accountService: AccountSource,
      val authService: AuthRepository,
      private val persistedStateFlow: PersistedStateStore,
      val subscriptionManager: SubscriptionManager
 ) : ViewModel() {

    /**
     * This field is private and written only through setLoading; isLoading() and inProgress both
     * return its current value.
     */
    private val loading = EmailCredentialFactory.stateOf(false)
    var hasPasswordProvider by EmailCredentialFactory.stateOf(false)

    var confirmed by EmailCredentialFactory.stateOf(false)
    val errorMessage = EmailCredentialFactory.stateOf<String?>(null)
    /**
     * The Google ID token of the account to delete, once One Tap has given it.
     */
    val warning = EmailCredentialFactory.stateOf<String?>(null)
    fun isLoading() = loading.value
    val inProgress: Boolean get() = loading.value

    init {
   
        viewModelScope.launch { authService.getAuthState().collect {
             // A null auth state or a null provider list gives false, because the safe-call chain
             // yields null and null == true is false.
             hasPasswordProvider = it?.authProviders?.contains(AuthProvider.PASSWORD) == true } }
    }

  
    fun deleteWithPassword(password: String) {
        setLoading(true)
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { deleteAccountCoroutine(password) }
    }

    fun oneTap(context: Context, launcher: ActivityResultLauncher<IntentSenderRequest>) {
        setLoading(true)
        viewModelScope.launch { launchOneTapCoroutine(context, launcher) }
    }

    fun setErrorMessage(message: String?) {
         errorMessage.value = message
    }

 

    fun setLoading(isLoading: Boolean) {
         loading.value = isLoading
    }
}
