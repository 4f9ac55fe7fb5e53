/*
 * Changes the signed-in user's password through the auth repository and exposes loading, success
 * and error as Compose state. updatePassword logs an analytics event, sets loading and then awaits
 * the update. Success sets passwordChanged, any exception stores its localized message, and
 * loading is cleared either way.
 */
package com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.changepassword

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val authService: AuthRepository
) : ViewModel() {
    val loading = mutableStateOf(false)
    val passwordChanged = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)

    fun isPasswordChanged() = passwordChanged.value

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    fun updatePassword(oldPassword: String, newPassword: String) {
        Firebase.analytics.logEvent("account_change_password") {}
        // Loading is set before the launch, so it is already true when this call returns.
        setLoading(true)
        viewModelScope.launch {
            try {
                authService.updatePassword(
                    oldPassword,
                    newPassword
                )

                passwordChanged.value = true
            } catch (e: Exception) {
                Log.d("ChangePasswordViewModel", "Updating password failed: $e")
                errorMessage.value = e.localizedMessage
            } finally {
                // This sits in finally so loading goes back to false after both success and
                // failure.
                setLoading(false)
            }
        }
    }
}
