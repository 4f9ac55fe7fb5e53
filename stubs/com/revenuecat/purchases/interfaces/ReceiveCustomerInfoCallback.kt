// Stand-in for RevenueCat's callback interface (com.revenuecat.purchases:purchases), part of the
// billing stand-in in ../Purchases.kt.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)
    fun onError(error: PurchasesError)
}
