// Stand-in for RevenueCat's product models (com.revenuecat.purchases:purchases), part of the billing
// stand-in in ../Purchases.kt. Only the members the app reads.
package com.revenuecat.purchases.models

class StoreProduct(val id: String, val title: String, val description: String, val price: Price, val period: Period?)

class Price(val formatted: String, val amountMicros: Long)

/** A subscription period in ISO 8601 form, such as "P1M". */
class Period(val iso8601: String)

class StoreTransaction
