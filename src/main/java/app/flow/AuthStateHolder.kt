package app.flow

import app.auth.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The auth state of the sign-in service as an AccountState flow.
 */
class AuthStateHolder(authService: AuthRepository) : Flow<AccountState> by authService.getAuthState().map({ user ->
    if (user != null) AccountState.LoggedIn(user) else AccountState.LoggedOut
})

typealias LoginStateFlow = AuthStateHolder
