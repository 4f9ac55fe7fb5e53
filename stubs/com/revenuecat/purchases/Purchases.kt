// Stand-in for RevenueCat (com.revenuecat.purchases:purchases), the billing service, which can't be had
// here. Only the members the app calls. It answers unpaid: no entitlement is active, the current
// offering holds no packages, a purchase fails and a restore finds nothing. Nothing in the app can
// make it answer paid; a test may, by setting sharedInstance to a subclass written among the tests.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import java.util.Date

open class Purchases {
    /** The customer as billing knows them: no purchases, so no entitlements. */
    protected val unpaidCustomer = CustomerInfo(EntitlementInfos(emptyMap()))

    open fun getCustomerInfo(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) =
        onSuccess(unpaidCustomer)

    open fun logIn(appUserID: String, onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo, Boolean) -> Unit) =
        onSuccess(unpaidCustomer, false)

    open fun logOut(callback: ReceiveCustomerInfoCallback) = callback.onReceived(unpaidCustomer)

    open fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) =
        onSuccess(unpaidCustomer)

    open fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) =
        onSuccess(Offerings(current = Offering(availablePackages = emptyList())))

    open fun purchasePackage(
        activity: Activity,
        packageToPurchase: Package,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (StoreTransaction, CustomerInfo) -> Unit,
    ) = onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "Purchases are not available in this build."), false)

    companion object {
        @JvmStatic
        lateinit var sharedInstance: Purchases

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases = Purchases().also { sharedInstance = it }
    }
}

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) =
    getCustomerInfo(onError, onSuccess)

fun Purchases.logInWith(appUserID: String, onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo, Boolean) -> Unit) =
    logIn(appUserID, onError, onSuccess)

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) =
    restorePurchases(onError, onSuccess)

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) =
    getOfferings(onError, onSuccess)

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction, CustomerInfo) -> Unit,
) = purchasePackage(activity, packageToPurchase, onError, onSuccess)

class CustomerInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo(val isActive: Boolean, val expirationDate: Date?, val willRenew: Boolean)

class Offerings(val current: Offering?)

class Offering(val availablePackages: List<Package>)

class Package(val identifier: String, val product: StoreProduct)

class PurchasesError(val code: PurchasesErrorCode, val message: String)

enum class PurchasesErrorCode { PurchaseNotAllowedError }
