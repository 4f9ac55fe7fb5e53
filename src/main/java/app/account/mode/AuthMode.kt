package app.account.mode

/**
 * Which form the account modal shows while signed out.
 */
enum class AuthMode {
    SIGN_IN, SIGN_UP
}
