/*
 * Lets the signed-in user change their email and submit that change. init mirrors the auth state's
 * email into email, using "" when there is no user or no email, so each new auth emission
 * overwrites whatever the user has typed. submitEmailChange logs an analytics event, sets loading,
 * and calls updateEmail with the password and the current email. It then sets emailChanged or
 * stores an error message, and in both cases clears loading in finally.
 */
package com.bratavia.aeromatic.ui.screens.modal.account.loggedin.changeemail

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import app.auth.AuthRepository
import app.util.EmailCredentialFactory
import com.bratavia.aeromatic.R
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ChangeEmailViewModel(
      private val authService: AuthRepository,
     application: Application) : AndroidViewModel(application) {

    val email = EmailCredentialFactory.stateOf("")
    val loading = EmailCredentialFactory.stateOf(false)
    private val emailChanged = EmailCredentialFactory.stateOf(false)
    val errorMessage = EmailCredentialFactory.stateOf<String?>(null)

    val isEmailChanged: Boolean
        get() = emailChanged.value

    init {
        viewModelScope.launch {
              val map = authService.getAuthState().map { authUser -> authUser?.email ?: "" }

            map.collect { value ->
                 email.value = value
                }

        }
    }

    fun submitEmailChange(password: String) {
        // The application context is taken here only to resolve the fallback error string.
        val context = getApplication<Application>()

        Firebase.analytics.logEvent("account_change_email") {}

        setLoading(true)
        viewModelScope.launch {
            try {
                authService.updateEmail(password, email.value)
                    // This is reached only if updateEmail returns without throwing; isEmailChanged
                    // exposes the flag as read-only.
                    emailChanged.value = true

            } catch (e: Exception) {
                Log.d("ChangeEmailViewModel", "Updating email failed: $e")

                // When the exception has no localized message, the generic string resource is
                // shown instead.
                val message = e.localizedMessage ?: context.getString(R.string.error_message_generic)
                errorMessage.value = message
            } finally {
                setLoading(false)
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
          loading.value =isLoading
    }
}
