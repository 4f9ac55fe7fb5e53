/*
 * Turns a RevenueCat PurchasesError into a non-retryable SubscriptionException and resumes the
 * waiting continuation with it. PurchaseNotAllowedError gets a localized app string; every other
 * code passes the library's own message through.
 */
package app.subscription

import com.bratavia.aeromatic.R
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode

class PurchaseErrorHandler(
    private val manager: RevenueCatSubscriptionManager,
    private val continuation: kotlin.coroutines.Continuation<List<Package>>,
) : (PurchasesError) -> Unit {
    override operator fun invoke(error: PurchasesError) {
        val message = when (error.code) {
            PurchasesErrorCode.PurchaseNotAllowedError -> manager.application.getString(R.string.error_subscription_purchase_not_allowed)
            else -> error.message
        }

        continuation.resumeWith(
            Result.failure(
                SubscriptionException(message, false)
            )
        )
    }
}
