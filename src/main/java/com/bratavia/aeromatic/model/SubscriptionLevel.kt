/*
 * Lists subscription tiers and reports which of them grant premium access.
 */
package com.bratavia.aeromatic.model

enum class SubscriptionLevel {
    NONE,
    PREMIUM,
    COMPLIMENTARY_DEVICE;

    val isPremium: Boolean
        get() {
            // Both paid premium and complimentary-device levels count as premium; only NONE does
            // not.
            return when(this) {
                NONE -> false
                PREMIUM, COMPLIMENTARY_DEVICE -> true
            }
        }
}
