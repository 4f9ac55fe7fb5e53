package app.flow

import app.auth.AuthRepository
import app.data.AccountSource
import com.bratavia.aeromatic.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Unified user flow that combines authentication state with account data
 * Emits a single User object containing both auth information and account details,
 * or null when no user is authenticated
 */
class UserFlow(accountService: AccountSource, authService: AuthRepository):UserFlowApi {
    /**
     * combine emits only after both sources have emitted once, then again on every change of
     * either.
     */
    val userFlow: Flow<User?> = combine(
        authService.getAuthState(),
        accountService.userFlow
    ) { authUser, accountData ->
        if (authUser != null) {
            User(
                authUser,
                accountData
            )
        } else {
            // Account data is ignored while signed out, so collectors get null rather than a user.
            null
        }
    }
    override fun getCurrentUser(): Flow<User?> {
        return userFlow
    }
}
