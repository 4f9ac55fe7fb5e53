/*
 * Holds the state for a screen that edits the current user's username. The init block keeps the
 * username field and the cached user in step with the user flow. submit() builds an updated
 * account from that cache and sends it to the account source. Along the way it sets the loading,
 * success and error states that the UI reads.
 */
package com.bratavia.aeromatic.ui.screens.modal.account.loggedin.changeusername

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.AccountSource
import app.flow.UserFlowApi
import com.bratavia.aeromatic.model.AccountUser
import com.bratavia.aeromatic.model.User
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.launch

class ChangeUsernameViewModel(
    private val accountService: AccountSource,
    private val userFlow: UserFlowApi
) : ViewModel() {
    val usernameState = mutableStateOf("")
    val loadingState = mutableStateOf(false)
    val successState = mutableStateOf(false)
    val errorState = mutableStateOf<String?>(null)

    /**
     * Set only by the init collector. It stays null until the flow emits, or while it emits no
     * user; in that case submit builds a new AccountUser holding just the username.
     */
    var currentUser: User? = null

    init {
        viewModelScope.launch {
            // Each emission overwrites usernameState, so anything typed into the field is replaced
            // if the flow emits again before submit.
            userFlow.getCurrentUser().collect { user ->
                usernameState.value = user?.account?.username ?: ""
                currentUser = user
            }
        }
    }

    /**
     * Submit changes to user account
     */
    fun submit() {
        Firebase.analytics.logEvent("account_change_username") {}

        setLoading(true)

        viewModelScope.launch {
            try {
                // With a cached account, copy keeps every other field and changes only the
                // username.
                val updateAccount =
                    currentUser?.account?.copy(username = usernameState.value) ?: AccountUser(
                        username = usernameState.value,
                    )

                accountService.updateUser(updateAccount)

                // Neither successState nor errorState is reset when submit starts, so an error
                // from an earlier attempt stays set during a retry.
                successState.value = true
            } catch (e: Exception) {
                Log.d("ChangeUsernameViewModel", "Updating username failed: $e")

                errorState.value = e.localizedMessage
            } finally {
                // Runs after both success and failure, so loading is always cleared once the
                // update call finishes.
                setLoading(false)
            }
        }
    }

    fun isSuccess(): Boolean {
        return successState.value
    }

    fun isLoading(): Boolean {
        return loadingState.value
    }

    private fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }
}
