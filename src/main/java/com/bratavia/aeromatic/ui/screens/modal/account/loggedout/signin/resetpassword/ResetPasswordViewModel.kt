/*
 * Holds Compose-observable state for a password reset screen: a loading flag, a flag set once the
 * reset email call succeeds, an error message, and the current auth user mirrored from the
 * repository. sendPasswordResetEmail logs an analytics event, sets loading, then calls the
 * repository on viewModelScope. Success sets resetSent, a thrown exception stores its localized
 * message, and loading is cleared either way.
 */
package com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signin.resetpassword

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import com.bratavia.aeromatic.model.AuthUser
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    private val authService: AuthRepository,
) : ViewModel() {
    val currentUser = mutableStateOf<AuthUser?>(null)

    private val _loading = mutableStateOf(false)
    val loading: Boolean get() = _loading.value

    private val _resetSent = mutableStateOf(false)
    val resetSent: Boolean get() = _resetSent.value

    val errorMessage = mutableStateOf<String?>(null)

    fun setLoading(value: Boolean) {
        _loading.value = value
    }

    fun sendPasswordResetEmail(email: String) {
        Firebase.analytics.logEvent("account_reset_password") {}

        setLoading(true)
        viewModelScope.launch {
            try {
                authService.sendPasswordResetEmail(email)
                _resetSent.value = true
            } catch (e: Exception) {
                Log.d("ResetPasswordViewModel", "Resetting password failed: $e")
                errorMessage.value = e.localizedMessage
            } finally {
                setLoading(false)
            }
        }
    }

    /**
     * Collects for as long as viewModelScope lives, so currentUser follows each auth state
     * emission until the view model is cleared.
     */
    init {
        viewModelScope.launch {
            authService.getAuthState().collect { currentUser.value = it }
        }
    }
}
