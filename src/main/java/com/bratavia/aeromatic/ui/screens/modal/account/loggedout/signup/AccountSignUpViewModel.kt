/*
 * Backs a sign-up screen with Compose state for loading, an error message and whether Google Play
 * services are usable, the last checked once during construction with the given context. signUp
 * rejects an empty email or password with a localized string resource before touching any service.
 * Otherwise it logs an analytics event, sets loading and, on viewModelScope, creates the auth
 * account and then writes an AccountUser record through the account source. Only account creation
 * errors become the error message, and loading is cleared in finally.
 */
package com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signup

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.data.AccountSource
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AccountUser
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.launch

class AccountSignUpViewModel(
    private val accountService: AccountSource,
    private val authService: AuthRepository,
    context: Context,
    application: Application,
) : AndroidViewModel(application) {
    private val _loading = mutableStateOf(false)
    val loading: Boolean get() = _loading.value

    val errorMessage = mutableStateOf<String?>(null)

    private val _playServicesAvailable = mutableStateOf(true)
    val playServicesAvailable: Boolean get() = _playServicesAvailable.value

    fun setLoading(value: Boolean) {
        _loading.value = value
    }

    fun signUp(
        email: String,
        password: String,
    ) {
        // isEmpty tests only for length zero, so input of spaces passes this check; loading stays
        // false on this early return.
        if (email.isEmpty() || password.isEmpty()) {
            errorMessage.value =
                getApplication<Application>().getString(R.string.error_auth_blank_email_or_password)
            return
        }

        Firebase.analytics.logEvent("account_sign_up") {}

        // Set before launch so the UI sees loading at once; the finally block below is the only
        // place it is reset.
        setLoading(true)
        viewModelScope.launch {
            try {
                authService.signUp(email, password)
                // Nested so that a failure saving the user record is only logged: sign-up still
                // counts as success and no error message is set.
                try {
                    accountService.updateUser(AccountUser(null))
                } catch (e: Exception) {
                    Log.d(
                        "AccountSignUpViewModel",
                        "Inserting Aeromatic user failed: $e",
                    )
                }
            } catch (e: Exception) {
                // Only reached when signUp throws, since updateUser errors are caught above.
                Log.d("AccountSignUpViewModel", "Sign up failed: $e")
                errorMessage.value = e.localizedMessage
            } finally {
                setLoading(false)
            }
        }
    }

    init {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(context)
        // A pending Play services update still counts as available
        _playServicesAvailable.value =
            result == ConnectionResult.SUCCESS || result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
    }
}
