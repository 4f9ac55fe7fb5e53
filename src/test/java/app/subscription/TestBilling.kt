/*
 * Test doubles for billing and feature flags. The Purchases subclass answers each of its four
 * overridden calls at once through onSuccess with one fixed CustomerInfo or one offering, and
 * never calls onError. The FeatureFlagSource answers every flag from constants or from the map it
 * is given. Tests install the billing double as Purchases.sharedInstance before building the code
 * under test.
 */
package app.subscription

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.flow.MutableSharedFlow

/** Billing for tests only: the packages it offers, and, when paid, an active "premium" entitlement. */
class TestBilling(private val paid: Boolean, private val packages: List<Package> = emptyList()) : Purchases() {
    /**
     * Built once per instance: paid gives a single active entitlement keyed premium, unpaid an
     * empty map. Every call on this instance returns this same customer.
     */
    private val customer = CustomerInfo(EntitlementInfos(if (paid) mapOf("premium" to EntitlementInfo(true, null, true)) else emptyMap()))

    override fun getCustomerInfo(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) = onSuccess(customer)

    /**
     * The false passed with the customer is the callback's second, Boolean argument.
     */
    override fun logIn(appUserID: String, onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo, Boolean) -> Unit) =
        onSuccess(customer, false)

    override fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) = onSuccess(customer)

    /**
     * All packages go into a single offering, wrapped in Offerings.
     */
    override fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) =
        onSuccess(Offerings(Offering(packages)))
}

/** The flags as their defaults set them: everything on but IGNORE_USER_PURCHASES_DANGEROUS. */
class TestFlags(private val strings: Map<FeatureFlag, String> = emptyMap()) : FeatureFlagSource {
    /**
     * Never emits, so nothing listening for flag updates is woken.
     */
    override val updates = MutableSharedFlow<Unit>()
    /**
     * Every boolean flag reads true except IGNORE_USER_PURCHASES_DANGEROUS.
     */
    override fun getBoolean(key: FeatureFlag) = key != FeatureFlag.IGNORE_USER_PURCHASES_DANGEROUS
    override fun isOverridden(key: FeatureFlag) = false
    override suspend fun setOverride(key: FeatureFlag, value: String?) {}
    /**
     * Flags missing from the map read as an empty string.
     */
    override fun getString(key: FeatureFlag) = strings[key] ?: ""
    /**
     * Every int flag reads 3, whatever the key.
     */
    override fun getInt(key: FeatureFlag) = 3
}
