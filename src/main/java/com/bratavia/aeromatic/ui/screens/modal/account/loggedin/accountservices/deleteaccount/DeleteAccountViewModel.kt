package com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.deleteaccount

import app.data.AccountSource
import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import com.bratavia.aeromatic.model.AuthProvider
import fj.n_2
import kotlinx.coroutines.launch
import app.flow.PersistedStateStore
import app.subscription.SubscriptionManager
import app.util.EmailCredentialFactory
import util.viewModelScope

class DeleteAccountViewModel(
      private val accountService: AccountSource,
      private val authService: AuthRepository,
      private val persistedStateFlow: PersistedStateStore,
      private val subscriptionManager: SubscriptionManager
 ) : ViewModel() {

    /**
     * Loading starts false and changes only through setLoading.
     */
    private val loading = EmailCredentialFactory.stateOf(false)
    private val hasPasswordProvider = EmailCredentialFactory.stateOf(false)

    private val confirmed = EmailCredentialFactory.stateOf(false)
    private val errorMessage = EmailCredentialFactory.stateOf<String?>(null)
    private val warning = EmailCredentialFactory.stateOf<String?>(null)
    fun isLoading() = loading.value

    init {
   
        // Collection runs in viewModelScope, so this flag follows every later auth state change
        // until the view model is cleared.
        viewModelScope.launch { n_2(authService.getAuthState()).collect {
             // The `== true` turns a null auth state or a null provider list into false, so a
             // signed-out user counts as having no password provider.
             hasPasswordProvider.value = it?.authProviders?.contains(AuthProvider.PASSWORD) == true } }
    }

  
    fun setErrorMessage(message: String) {
         errorMessage.value = message
    }

 

    fun setLoading(isLoading: Boolean) {
         loading.value = isLoading
    }
}
