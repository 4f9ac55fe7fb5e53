/*
 * Maps the purchase library's customer info to the app's subscription status, reading only the
 * "premium" entitlement.
 */
package app.grinder

import com.bratavia.aeromatic.model.SubscriptionLevel
import com.bratavia.aeromatic.model.SubscriptionStatus
import com.revenuecat.purchases.CustomerInfo

fun CustomerInfo.toSubscriptionStatus(isDebug: Boolean): SubscriptionStatus {
    val rcEntitlement = entitlements["premium"]
    // When isDebug is true, the status is always NONE, whatever the entitlement says. Otherwise, a
    // missing entitlement also gives NONE.
    val active = if (isDebug) false else rcEntitlement?.isActive == true

    return if (active) {
        SubscriptionStatus(
            level = SubscriptionLevel.PREMIUM,
            expirationDate = rcEntitlement?.expirationDate,
            willRenew = rcEntitlement?.willRenew ?: false,
        )
    } else {
        SubscriptionStatus(
            level = SubscriptionLevel.NONE,
            expirationDate = null,
            willRenew = false,
        )
    }
}
