/*
 * Holds the account modal's UI state and keeps it in step with three flows started in init. Auth
 * state sets isSignedIn and loading, subscription status sets premium, and persisted state
 * combined with status sets authMode. Collectors may call updateLoggedOutMode, which writes the
 * persisted flag and so feeds back into the authMode flow.
 */
package com.bratavia.aeromatic.ui.screens.modal.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.mode.AuthMode
import app.auth.AuthRepository
import app.auth.LoggedInFlow
import app.flow.PersistedStateStore
import app.subscription.SubscriptionManager
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class AccountViewModel(
    val authService: AuthRepository,
    private val persistedStateFlow: PersistedStateStore,
    private val subscriptionManager: SubscriptionManager,
) : ViewModel() {

    /**
     * Stays true until LoginStatusCollector receives its first auth value.
     */
    val loading = mutableStateOf(true)

    val isSignedIn = mutableStateOf(false)

    val authMode: MutableState<AuthMode> = mutableStateOf(AuthMode.SIGN_UP)
    /**
     * Null means no status has arrived yet, so PremiumCollector does not count the first emission
     * as a change.
     */
    val premium: MutableState<Boolean?> = mutableStateOf(null)

    init {
        viewModelScope.launch {
            LoggedInFlow(authService.getAuthState())
                .collect(LoginStatusCollector(model = this@AccountViewModel))
        }

        viewModelScope.launch {
            PremiumFlow(upstream = subscriptionManager.observeStatus())
                .collect(PremiumCollector(this@AccountViewModel))
        }

        viewModelScope.launch {
            // combine waits for one value from each side, then emits the latest pair whenever
            // either side changes.
            AuthModeFlow(
                upstream = persistedStateFlow.stateFlow.combine(subscriptionManager.observeStatus()) { state, status ->
                    Pair(
                        state,
                        status,
                    )
                }
            )
                .collect(AuthModeCollector(this@AccountViewModel))
        }
    }

    fun updateLoggedOutMode(value: AuthMode) {
        viewModelScope.launch {
            persistedStateFlow.setShowsAccountSignIn(value == AuthMode.SIGN_IN)
        }
    }
}
