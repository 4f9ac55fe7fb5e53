/*
 * Runs SubscriptionViewModel against FeatureGatedSubscriptionManager with TestBilling installed as
 * Purchases.sharedInstance. It checks which packages the screen offers and what purchase and
 * restore do to the premium level. Each test calls observeStatus first, then sets billing, then
 * builds the view model, and finally rereads the level with refreshStatus. The product-id flag
 * limits which packages the screen may list.
 */
package app.subscription

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.recipe.repository.RecipeRepositoryImpl
import app.sync.ClockSource
import com.bratavia.aeromatic.model.SubscriptionLevel
import com.bratavia.aeromatic.model.SubscriptionPeriodUnit
import com.bratavia.aeromatic.ui.screens.modal.subscription.SubscriptionViewModel
import com.bratavia.aeromatic.ui.screens.modal.subscription.SubscriptionViewModel.PurchaseState
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import config.featureflag.FeatureFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Comma-and-space separated product ids. offer builds the product id as aero. plus the package
     * id, so monthly and yearly match and other does not.
     */
    private val flags = TestFlags(mapOf(FeatureFlag.IN_APP_PURCHASE_PRODUCT_IDS to "aero.monthly, aero.yearly"))
    /**
     * The Unconfined dispatcher starts coroutines the manager launches at once in the calling
     * thread, running until their first suspension.
     */
    private val manager = FeatureGatedSubscriptionManager(context, flags, CoroutineScope(Dispatchers.Unconfined))
    private val recipes = RecipeRepositoryImpl(object : ClockSource {
        override fun now() = Date()
        override fun performSync() {}
    }, context)

    /**
     * A package whose product id is aero. plus id, priced €1. A null period gives a product with
     * no subscription period.
     */
    private fun offer(id: String, period: String?) =
        Package(id, StoreProduct("aero.$id", id, "", Price("€1", 1_000_000), period?.let { Period(it) }))

    @Test
    fun theScreenOffersTheFlaggedPackagesAndAnUnpaidPurchaseAndRestoreLeaveTheGateShut() = runBlocking {
        manager.observeStatus()
        Purchases.sharedInstance = TestBilling(paid = false, listOf(offer("monthly", "P1M"), offer("yearly", "P12M"), offer("other", null)))
        val viewModel = SubscriptionViewModel(flags, recipes, manager)
        val packages = viewModel.purchasePackages.value
        assertEquals(listOf("monthly", "yearly"), packages.map { it.id })
        // P12M is reported as 12 months, not as one year.
        assertEquals(SubscriptionPeriodUnit.MONTH to 12, packages[1].periodUnit to packages[1].numberOfPeriodUnits)

        // A bare Robolectric activity serves as the host the purchase call takes. With unpaid
        // billing the state must end as Error.
        viewModel.purchase(Robolectric.buildActivity(Activity::class.java).get(), packages[0])
        assertTrue(viewModel.getState() is PurchaseState.Error)
        viewModel.restorePurchases()
        // Restore reports false when billing holds no active entitlement, and a fresh status read
        // stays at NONE.
        assertEquals(PurchaseState.RestoredPurchases(false), viewModel.getState())
        assertEquals(SubscriptionLevel.NONE, manager.refreshStatus().level)
    }

    @Test
    fun onlyBillingThatAnswersPaidOpensTheGate() = runBlocking {
        manager.observeStatus()
        Purchases.sharedInstance = TestBilling(paid = true)
        val viewModel = SubscriptionViewModel(flags, recipes, manager)
        viewModel.restorePurchases()
        assertEquals(PurchaseState.RestoredPurchases(true), viewModel.getState())
        // With paid billing the entitlement map holds an active premium entry, so both restore and
        // a fresh status read report premium.
        assertTrue(manager.refreshStatus().level.isPremium)
    }
}
