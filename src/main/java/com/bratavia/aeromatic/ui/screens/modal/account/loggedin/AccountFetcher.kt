package com.bratavia.aeromatic.ui.screens.modal.account.loggedin

import android.util.Log
import app.data.AccountSource
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the account user of the signed-in user; a failure is only logged.
 */
class AccountFetcher(private val accountService: AccountSource) {
    suspend fun fetchAccountUser(scope: CoroutineScope) {
        try {
            accountService.fetchUser()
        } catch (e: Exception) {
            Log.d("AccountLoggedInViewModel", "Fetching account user failed: $e")
        }
    }
}
