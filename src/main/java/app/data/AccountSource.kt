/*
 * Contract for account storage: observe the current user, fetch or change it remotely, sync data,
 * clear it locally, and report whether a deletion is in progress.
 */
package app.data

import com.bratavia.aeromatic.model.AccountSyncRequest
import com.bratavia.aeromatic.model.AccountSyncResponse
import com.bratavia.aeromatic.model.AccountUser
import kotlinx.coroutines.flow.StateFlow

interface AccountSource {
    val userFlow: StateFlow<AccountUser?>
    @Throws(AccountException::class)
    suspend fun fetchUser(): AccountUser
    suspend fun syncUserData(data: AccountSyncRequest): AccountSyncResponse
    @Throws(AccountException::class)
    suspend fun updateUser(user: AccountUser)
    @Throws(AccountException::class)
    suspend fun deleteUser()
    fun clearUser()
    val isSyncing: Boolean
}
