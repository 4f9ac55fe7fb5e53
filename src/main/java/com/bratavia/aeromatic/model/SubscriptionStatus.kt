/*
 * Records the subscription level, an optional expiration date, and whether it will renew.
 */
package com.bratavia.aeromatic.model

import java.util.Date

data class SubscriptionStatus(
    val level: SubscriptionLevel,
    val expirationDate: Date?,
    val willRenew: Boolean
)
