package com.bratavia.aeromatic.model

/**
 * Holds an account's username, which may be null.
 */
data class AccountUser(
    val username: String?
)
