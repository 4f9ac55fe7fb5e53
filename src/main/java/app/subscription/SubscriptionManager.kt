/*
 * Contract for subscription access: a status flow, plus suspend calls that list packages, query,
 * refresh or restore status, and purchase. getPackages and purchase document SubscriptionException
 * as their failure.
 */
package app.subscription

import android.app.Activity
import com.bratavia.aeromatic.model.SubscriptionPackage
import com.bratavia.aeromatic.model.SubscriptionStatus
import kotlinx.coroutines.flow.Flow

interface SubscriptionManager {
    fun observeStatus(): Flow<SubscriptionStatus>

    /**
     * @throws SubscriptionException
     */
    suspend fun getPackages(): List<SubscriptionPackage>

    suspend fun getPackageStatus(packageId: String): SubscriptionStatus

    suspend fun getStatus(): SubscriptionStatus

    suspend fun restorePurchases(): SubscriptionStatus

    suspend fun refreshStatus(): SubscriptionStatus

    /**
     * @throws SubscriptionException
     */
    @Throws(SubscriptionException::class)
    suspend fun purchase(
        activity: Activity,
        subscriptionPackage: SubscriptionPackage
    ): SubscriptionStatus
}
