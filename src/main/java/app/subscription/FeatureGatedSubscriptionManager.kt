/*
 * Routes every SubscriptionManager call either to a lazily built RevenueCatSubscriptionManager or,
 * on devices whose Build.MODEL appears in a comma-separated feature-flag list, to a fixed
 * COMPLIMENTARY_DEVICE status. The exclusion check is lazy, so the flag is read once, on the first
 * call, and that answer holds for the object's lifetime; later flag changes are not seen. On
 * excluded devices the RevenueCat manager is never constructed. getPackages returns an empty list,
 * and the status, restore, refresh and purchase calls all return the same complimentary value.
 */
package app.subscription

import android.app.Activity
import android.app.Application
import android.os.Build
import com.bratavia.aeromatic.model.SubscriptionLevel
import com.bratavia.aeromatic.model.SubscriptionPackage
import com.bratavia.aeromatic.model.SubscriptionStatus
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FeatureGatedSubscriptionManager(
    private val application: Application,
    private val featureFlagManager: FeatureFlagSource,
    private val scope: CoroutineScope,
) : SubscriptionManager {

    // Complimentary status reported for excluded devices.
    private val statusFlow = MutableStateFlow(
        SubscriptionStatus(
            SubscriptionLevel.COMPLIMENTARY_DEVICE,
            null,
            false
        )
    )

    // Device models excluded from subscriptions, read from a feature flag.
    private val excludedModels by lazy {
        // Example: the flag value "A, ,B" becomes {"A", "B"}; blank entries are dropped, and the
        // match against Build.MODEL is exact and case-sensitive.
        featureFlagManager.getString(FeatureFlag.SUBSCRIPTION_EXCLUDED_DEVICE_MODELS)
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toSet()
    }

    private val excludedDevice by lazy {
        excludedModels.contains(Build.MODEL)
    }

    private val revenueCatManager by lazy {
        RevenueCatSubscriptionManager(application, featureFlagManager, scope)
    }

    /**
     * Excluded devices get a read-only view whose value never changes, since nothing in this class
     * writes statusFlow.
     */
    override fun observeStatus(): Flow<SubscriptionStatus> = when {
        // Bypass if device is exempt.
        excludedDevice -> statusFlow.asStateFlow()
        else -> revenueCatManager.observeStatus()
    }

    override suspend fun getPackages(): List<SubscriptionPackage> = when {
        // Bypass if device is exempt.
        excludedDevice -> emptyList()
        else -> revenueCatManager.getPackages()
    }

    /**
     * On excluded devices the package id is ignored.
     */
    override suspend fun getPackageStatus(id: String): SubscriptionStatus = when {
        // Bypass if device is exempt.
        excludedDevice -> statusFlow.value
        else -> revenueCatManager.getPackageStatus(id)
    }

    override suspend fun getStatus(): SubscriptionStatus = when {
        // Bypass if device is exempt.
        excludedDevice -> statusFlow.value
        else -> revenueCatManager.getStatus()
    }

    override suspend fun restorePurchases(): SubscriptionStatus = when {
        // Bypass if device is exempt.
        excludedDevice -> statusFlow.value
        else -> revenueCatManager.restorePurchases()
    }

    override suspend fun refreshStatus(): SubscriptionStatus = when {
        // Bypass if device is exempt.
        excludedDevice -> statusFlow.value
        else -> revenueCatManager.refreshStatus()
    }

    @Throws(SubscriptionException::class)
    override suspend fun purchase(
        activity: Activity,
        subscriptionPackage: SubscriptionPackage
    ): SubscriptionStatus = when {
        // Bypass if device is exempt.
        excludedDevice -> statusFlow.value
        else -> revenueCatManager.purchase(activity, subscriptionPackage)
    }
}
