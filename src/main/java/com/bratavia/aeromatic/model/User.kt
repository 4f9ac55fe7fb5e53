/*
 * Joins the authentication record with an account record that may be absent.
 */
package com.bratavia.aeromatic.model

data class User(
    val auth: AuthUser,
    val account: AccountUser?
)
