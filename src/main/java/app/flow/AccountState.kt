package app.flow

import com.bratavia.aeromatic.model.AuthUser

/**
 * The sign-in state as the sync sees it: Initial before anything is known, then LoggedIn or
 * LoggedOut from the auth state (AuthStateHolder).
 */
sealed class AccountState {
    object Initial : AccountState()
    object Unknown : AccountState()
    data class LoggedIn(val account: AuthUser) : AccountState()
    object LoggedOut : AccountState()
}
