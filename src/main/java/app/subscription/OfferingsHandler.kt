/*
 * Completes a suspended package lookup from RevenueCat Offerings. It caches the current offering's
 * available packages on the manager, then resumes with the list. If there is no current offering
 * or no packages, it resumes with a non-retryable SubscriptionException.
 */
package app.subscription

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package

class OfferingsHandler(
    private val manager: RevenueCatSubscriptionManager,
    private val continuation: kotlin.coroutines.Continuation<List<Package>>,
) : (Offerings) -> Unit {
    override operator fun invoke(offerings: Offerings) {
        val packages = offerings.current?.availablePackages
        if (packages.isNullOrEmpty()) {
            val message = manager.application.getString(com.bratavia.aeromatic.R.string.error_subscription_no_purchases)
            continuation.resumeWith(
                Result.failure(
                    SubscriptionException(message, false)
                )
            )
        } else {
            // The map is keyed by identifier; if identifiers are duplicated, the last package
            // wins.
            manager.packages = packages.associateBy { it.identifier }
            continuation.resumeWith(Result.success(packages))
        }
    }
}
