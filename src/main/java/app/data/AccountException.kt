package app.data

/**
 * A failed call to the account server, with a message for the user.
 */
class AccountException(message: String) : Exception(message)
