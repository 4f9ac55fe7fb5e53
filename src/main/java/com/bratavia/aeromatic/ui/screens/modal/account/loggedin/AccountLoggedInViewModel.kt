/*
 * Holds the Compose state for the signed-in account screen, filled by two collectors that init
 * starts and that run until the view model is cleared. Each user emission sets the user, whether a
 * password provider is linked, and whether account setup is still pending. signOut signs out
 * before it clears the cached account user.
 */
package com.bratavia.aeromatic.ui.screens.modal.account.loggedin

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.data.AccountSource
import app.flow.UserFlowApi
import app.subscription.SubscriptionManager
import com.bratavia.aeromatic.model.AuthProvider
import com.bratavia.aeromatic.model.User
import kotlinx.coroutines.launch

class AccountLoggedInViewModel(
    private val accountService: AccountSource,
    private val authService: AuthRepository,
    private val subscriptionManager: SubscriptionManager,
    private val userFlow: UserFlowApi
) : ViewModel() {

    /**
     * Starts as true, so setup reads as pending until the first user emission decides it.
     */
    val accountSetupRequired = mutableStateOf(true)
    val userState = mutableStateOf<User?>(null)
    val hasPassword = mutableStateOf(false)
    val isPremium = mutableStateOf(false)

    init {
        viewModelScope.launch {
            userFlow.getCurrentUser().collect { user ->
                userState.value = user

                // A null auth object or a null provider list yields false rather than failing.
                hasPassword.value =
                    user != null && user.auth?.authProviders?.contains(AuthProvider.PASSWORD) == true

                // Fetch the account when the user has none yet and no sync is running
                if (userState.value?.account == null && !accountService.isSyncing) {
                    accountSetupRequired.value = true
                    // Runs in a separate child coroutine so the collector keeps taking emissions
                    // while the fetch runs; the fetcher receives that child's scope.
                    viewModelScope.launch {
                        AccountFetcher(accountService).fetchAccountUser(this)
                    }
                } else {
                    accountSetupRequired.value = false
                }
            }
        }

        viewModelScope.launch {
            subscriptionManager.observeStatus().collect { status ->
                isPremium.value = status.level.isPremium
            }
        }
    }

    /**
     * Signs out and drops the cached account user, so the next sign-in starts without it.
     */
    fun signOut() {
        viewModelScope.launch {
            authService.signOut()
            accountService.clearUser()
        }
    }
}
