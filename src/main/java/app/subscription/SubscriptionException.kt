/*
 * Exception that carries a message and a flag saying whether the failure is retryable.
 */
package app.subscription

class SubscriptionException(
    message: String,
    val retryable: Boolean,
) : Exception(message)
