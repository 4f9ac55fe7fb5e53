/*
 * Bridges the RevenueCat Purchases SDK to the app's SubscriptionManager by turning its callback
 * APIs into suspend functions and keeping the latest SubscriptionStatus in one state flow.
 * Construction configures the SDK and starts a collector that refreshes the status on every
 * feature-flag update. Each status-returning method wraps one SDK call in suspendCoroutine,
 * converts CustomerInfo with toSubscriptionStatus using the IGNORE_USER_PURCHASES_DANGEROUS flag,
 * then emits and returns the result. Login and logout first record whether the user held premium,
 * and fall back to getStatus, a purchase restore, when the new status has lost it. Packages come
 * from the current offerings, and purchase looks its package up in the packages map before
 * fetching.
 */
package app.subscription

import android.app.Activity
import android.app.Application
import app.grinder.toSubscriptionStatus
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.SubscriptionLevel
import com.bratavia.aeromatic.model.SubscriptionPackage
import com.bratavia.aeromatic.model.SubscriptionPeriodUnit
import com.bratavia.aeromatic.model.SubscriptionStatus
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.coroutines.cancellation.CancellationException

class RevenueCatSubscriptionManager(
    val application: Application,
    private val featureFlagManager: FeatureFlagSource,
    private val scope: CoroutineScope,
) : SubscriptionManager {
    /**
     * Keyed by package identifier. fetchPackage reads this map first and fetches the offerings
     * only when the id is missing, so an entry here saves a round trip on purchase.
     */
    var packages: Map<String, Package> = emptyMap()

    /**
     * Starts at NONE, so observers see a non-premium value until the first emit. A StateFlow drops
     * a value equal to its current one, so emitting the same status twice in a row reaches
     * collectors only once.
     */
    private val mutableStatus = MutableStateFlow(
        SubscriptionStatus(SubscriptionLevel.NONE, null, false)
    )
    private val statusFlow = mutableStatus.asStateFlow()
    override fun observeStatus(): Flow<SubscriptionStatus> {
        return statusFlow
    }

    init {
        // Every other method goes through Purchases.sharedInstance, which needs this configure
        // call first, so the manager must be constructed before any of them runs.
        Purchases.configure(
            PurchasesConfiguration
                .Builder(
                    application,
                    "<REVENUECAT_API_KEY>",
                )
                .build()
        )
        // Re-read the subscription status whenever the feature flags change
        scope.launch {
            featureFlagManager.updates.collect {
                // A failed refresh is printed and dropped, so one error does not end the
                // collection and later flag updates still trigger a refresh.
                try {
                    refreshStatus()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that cancelling scope stops this collector
                    // instead of being swallowed like other errors.
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override suspend fun getPackages(): List<SubscriptionPackage> {
        // Every fetched package is mapped. For "P1W" the unit is WEEK and the count is 1. A
        // product with no period yields a null unit and a count of 0. Any last letter other than
        // D, W, M or Y gives a null unit, while the count is still parsed.
        return fetchOfferings().map { p ->
            // ISO 8601 periods such as "P1M" or "P12M": the last letter is the unit, the digits
            // between "P" and it the count
            val period =
                p.product.period?.iso8601?.let { iso8601 ->
                    when (iso8601.takeLast(1)) {
                        "D" -> SubscriptionPeriodUnit.DAY
                        "W" -> SubscriptionPeriodUnit.WEEK
                        "M" -> SubscriptionPeriodUnit.MONTH
                        "Y" -> SubscriptionPeriodUnit.YEAR
                        else -> null
                    }
                }
            SubscriptionPackage(
                id = p.identifier,
                productID = p.product.id,
                title = p.product.title,
                description = p.product.description,
                localizedPrice = p.product.price.formatted,
                priceAmountMicros = p.product.price.amountMicros,
                periodUnit = period,
                numberOfPeriodUnits =
                    p.product.period?.iso8601?.let { iso8601 ->
                        // "P1M" gives 1, "P12M" gives 12; a period without a count gives 0.
                        iso8601.substring(1, iso8601.length - 1).toIntOrNull()
                    } ?: 0,
            )
        }
    }

    override suspend fun getPackageStatus(appUserId: String): SubscriptionStatus {
        // Read before logInWith, because the status emitted below replaces it, so this is the
        // premium state of the previous user.
        val refresh = mutableStatus.value.level.isPremium
        var status = suspendCoroutine {
            // An SDK error becomes a SubscriptionException marked as not cancelled. On success,
            // the new user's CustomerInfo is converted. Example: a previous status of PREMIUM and
            // a new user whose info gives NONE leads to getStatus. If that call throws, the error
            // is printed and the NONE from the login is kept.
            Purchases.sharedInstance.logInWith(
                appUserId,
                onError = { error ->
                    it.resumeWithException(
                        SubscriptionException(
                            error.message,
                            false,
                        )
                    )
                },
                onSuccess = { info, _ ->
                    it.resume(
                        info.toSubscriptionStatus(
                            featureFlagManager.getBoolean(FeatureFlag.IGNORE_USER_PURCHASES_DANGEROUS)
                        ))
                },
            )
        }
        // Premium was lost by switching the user: try to restore the purchases
        if (refresh && !status.level.isPremium) {
            // A failed restore is not rethrown, so the caller still receives the login status.
            try {
                status = getStatus()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // When the restore succeeds, getStatus has already emitted. This emits the final
        // status once more, and it is the only emission when no restore was tried.
        mutableStatus.emit(status)
        return status
    }

    /**
     * Restores the purchases of the store account through restorePurchasesWith and emits the
     * result. getPackageStatus and restorePurchases both use it as their fallback. Direct callers
     * receive its SubscriptionException.
     */
    override suspend fun getStatus(): SubscriptionStatus {
        val status = suspendCoroutine {
            Purchases.sharedInstance.restorePurchasesWith(
                onError = { error ->
                    it.resumeWithException(
                        SubscriptionException(
                            error.message,
                            false,
                        )
                    )
                },
                onSuccess = { info ->
                    it.resume(
                        info.toSubscriptionStatus(
                            featureFlagManager.getBoolean(FeatureFlag.IGNORE_USER_PURCHASES_DANGEROUS)
                        )
                    )
                },
            )
        }
        mutableStatus.emit(status)
        return status
    }

    /**
     * Logs the current RevenueCat user out and takes the status of the CustomerInfo that logOut
     * returns. Only when that drops a previously premium status does it call getStatus to restore
     * purchases.
     */
    override suspend fun restorePurchases(): SubscriptionStatus {
        val refresh = mutableStatus.value.level.isPremium
        var status = suspendCoroutine {
            Purchases.sharedInstance.logOut(object : ReceiveCustomerInfoCallback {
                override fun onReceived(customerInfo: CustomerInfo) {
                    it.resume(
                        customerInfo.toSubscriptionStatus(
                            featureFlagManager.getBoolean(FeatureFlag.IGNORE_USER_PURCHASES_DANGEROUS)
                        ))
                }

                override fun onError(error: PurchasesError) {
                    it.resumeWithException(SubscriptionException(error.message, false))
                }

            })
        }
        // Premium was lost by logging out: try to restore the purchases
        if (refresh && !status.level.isPremium) {
            // As in getPackageStatus, a restore failure is printed, and the logout status is
            // emitted and returned instead.
            try {
                status = getStatus()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mutableStatus.emit(status)
        return status
    }

    override suspend fun refreshStatus(): SubscriptionStatus {
        // With SUBSCRIPTIONS_ENABLED off, no SDK call is made and PREMIUM is reported. With it on,
        // the CustomerInfo from getCustomerInfoWith is converted.
        val status = if (!featureFlagManager.getBoolean(FeatureFlag.SUBSCRIPTIONS_ENABLED)) {
            SubscriptionStatus(SubscriptionLevel.PREMIUM, null, false)
        } else {
            suspendCoroutine {
                Purchases.sharedInstance.getCustomerInfoWith(
                    onError = { error ->
                        it.resumeWithException(
                            SubscriptionException(
                                error.message,
                                false,
                            )
                        )
                    },
                    onSuccess = { info ->
                        it.resume(
                            info.toSubscriptionStatus(
                                featureFlagManager.getBoolean(FeatureFlag.IGNORE_USER_PURCHASES_DANGEROUS)
                            )
                        )
                    },
                )
            }
        }
        // Both branches emit here, so flipping SUBSCRIPTIONS_ENABLED, picked up by the collector
        // in init, moves observers between PREMIUM and the real status.
        mutableStatus.emit(status)
        return status
    }

    override suspend fun purchase(
        activity: Activity,
        subscriptionPackage: SubscriptionPackage,
    ): SubscriptionStatus {
        val pkg = fetchPackage(subscriptionPackage)
        if (pkg == null) {
            // Thrown before any purchase flow starts, with false marking it as not a user
            // cancellation.
            throw SubscriptionException(
                application.getString(R.string.error_subscription_package_not_found),
                false,
            )
        }
        // The SDK's userCancelled flag is carried into the exception, so callers can tell a
        // cancellation by the user from other purchase errors.
        val status = suspendCoroutine {
            Purchases.sharedInstance.purchasePackageWith(
                activity,
                pkg,
                onError = { error, userCancelled ->
                    it.resumeWithException(
                        SubscriptionException(
                            error.message,
                            userCancelled,
                        )
                    )
                },
                onSuccess = { _, info ->
                    it.resume(
                        info.toSubscriptionStatus(
                            featureFlagManager.getBoolean(FeatureFlag.IGNORE_USER_PURCHASES_DANGEROUS)
                        )
                    )
                },
            )
        }
        // Only a successful purchase is emitted. On error, the exception leaves the observed
        // status unchanged.
        mutableStatus.emit(status)
        return status
    }

    /**
     * Resuming the continuation is left to PurchaseErrorHandler and OfferingsHandler, which
     * receive this manager and the continuation.
     */
    private suspend fun fetchOfferings(): List<Package> {
        return suspendCoroutine {
            Purchases.sharedInstance.getOfferingsWith(
                onError = PurchaseErrorHandler(this, it),
                onSuccess = OfferingsHandler(this, it),
            )
        }
    }

    /**
     * Returns null only when neither the packages map nor a fresh offerings list has a package
     * with this id.
     */
    private suspend fun fetchPackage(subscriptionPackage: SubscriptionPackage): Package? {
        return packages[subscriptionPackage.id]
            ?: fetchOfferings()
                .find { it.identifier == subscriptionPackage.id }
    }
}
