/*
 * Pairs a Google-authenticated user with whether that sign-in created the account.
 */
package app.auth

import com.bratavia.aeromatic.model.AuthUser

data class GoogleLoginResult(
    val authUser: AuthUser,
    val isNewUser: Boolean
)
