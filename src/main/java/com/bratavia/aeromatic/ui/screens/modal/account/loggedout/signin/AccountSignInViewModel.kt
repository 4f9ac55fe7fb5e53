/*
 * Drives an email and password sign-in screen. At creation it starts copying the subscription's
 * premium flag into premiumState and checks Google Play services once. signIn validates its input,
 * logs an analytics event and calls the auth repository in viewModelScope. loadingState and
 * errorState report progress and failures while that call runs.
 */
package com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signin

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.subscription.SubscriptionManager
import com.bratavia.aeromatic.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AccountSignInViewModel(
    private val authService: AuthRepository,
    private val subscriptionManager: SubscriptionManager,
    context: Context,
    application: Application
) : AndroidViewModel(application) {
    val loadingState = MutableStateFlow(false)
    val errorState = MutableStateFlow<String?>(null)
    val premiumState = MutableStateFlow(false)
    val playServicesAvailable = MutableStateFlow(true)

    init {
        viewModelScope.launch {
            subscriptionManager.observeStatus().collect { status ->
                premiumState.value = status.level.isPremium
            }
        }

        // Check if Play Services is available
        val isPlayServiceAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                context
            )

        // SERVICE_VERSION_UPDATE_REQUIRED counts as available, so an outdated install still reads
        // true, while every other result reads false. The check runs only once, so later changes
        // to Play services are not reflected.
        playServicesAvailable.value = when (isPlayServiceAvailable) {
            ConnectionResult.SUCCESS, ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> true
            else -> false
        }
    }

    /**
     * Sign in a user with the provided email address and password
     */
    fun signIn(email: String, password: String) {
        // isEmpty lets a whitespace-only value such as "  " through. Blank input returns before
        // the analytics event is logged or loading is set.
        if (email.isEmpty() || password.isEmpty()) {
            errorState.value =
                getApplication<Application>().getString(R.string.error_auth_blank_email_or_password)

            return
        }

        Firebase.analytics.logEvent("account_sign_in") {}

        setLoading(true)

        viewModelScope.launch {
            try {
                // On success only loading changes here, and errorState keeps any earlier message.
                authService.signIn(email, password)
            } catch (e: Exception) {
                Log.d("AccountSignInViewModel", "Sign in failed: $e")
                errorState.value = e.localizedMessage
            } finally {
                // Clears loading whether sign-in succeeded or threw.
                setLoading(false)
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }
}
