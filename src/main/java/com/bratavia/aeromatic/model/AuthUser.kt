/*
 * Holds a signed-in user's uid, optional email and linked auth providers.
 */
package com.bratavia.aeromatic.model

data class AuthUser(
    val uid: String,
    val email: String?,
    val authProviders: List<AuthProvider>,
)
