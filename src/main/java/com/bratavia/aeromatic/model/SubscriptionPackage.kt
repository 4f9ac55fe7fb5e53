/*
 * Describes one purchasable subscription offer: identifiers, display text, a localized price, a
 * price in micros, and a billing period whose unit may be null.
 */
package com.bratavia.aeromatic.model

data class SubscriptionPackage(
    val id: String,
    val productID: String,
    val title: String,
    val description: String,
    val localizedPrice: String,
    val priceAmountMicros: Long,
    val periodUnit: SubscriptionPeriodUnit?,
    val numberOfPeriodUnits: Int
)
