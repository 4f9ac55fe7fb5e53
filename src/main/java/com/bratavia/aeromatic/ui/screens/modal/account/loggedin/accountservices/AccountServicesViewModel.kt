/*
 * Tracks whether the signed-in user has a password provider, recomputing it on every auth-state
 * emission for the view model's lifetime; a null user or a null provider list gives false.
 */
package com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import com.bratavia.aeromatic.model.AuthProvider
import kotlinx.coroutines.launch

class AccountServicesViewModel(
    private val authService: AuthRepository
) : ViewModel() {

    val hasPassword = mutableStateOf(false)

    init {
        viewModelScope.launch {
            authService.getAuthState()
                .collect { user ->
                    hasPassword.value = user != null && user.authProviders?.contains(AuthProvider.PASSWORD) == true
                }
        }
    }
}
