/*
 * Holds loading and error flows for a sign-in screen and mirrors the subscription level into
 * isPremium. Only the premium flag is updated here; the injected services are public for callers
 * to use.
 */
package com.bratavia.aeromatic.ui.screens.modal.account.loggedout.google

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.data.AccountSource
import app.subscription.SubscriptionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SignInWithGoogleViewModel(
    val accountService: AccountSource,
    val authService: AuthRepository,
    val subscriptionManager: SubscriptionManager
) : ViewModel() {
    /**
     * A plain var, not observable: it reads false until the first status arrives and the UI sees
     * changes only when it reads it again.
     */
    var isPremium = false
    val loadingState = MutableStateFlow(false)
    val errorState = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            subscriptionManager.observeStatus().collect() { status ->
                isPremium = status.level.isPremium
            }
        }
    }

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }
}
