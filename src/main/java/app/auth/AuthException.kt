package app.auth

/**
 * A failed sign-in service call, with a message for the user.
 */
class AuthException(message: String) : Exception(message)
