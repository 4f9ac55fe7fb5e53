package com.bratavia.aeromatic.model

/**
 * Authentication provider choices, including an UNKNOWN value.
 */
enum class AuthProvider {
    UNKNOWN, FIREBASE, PASSWORD, GOOGLE
}
