/*
 * Drives the subscription screen. It loads the packages that can be bought, runs a purchase or a
 * restore, and reports progress through a single PurchaseState held in Compose state. Construction
 * reads feature flags for the free limits and account settings, and it starts loading the
 * packages. purchase and restorePurchases each launch a coroutine in viewModelScope that moves the
 * state to an in-progress value and then to a result. The screen reads the current value through
 * getState because the state holder itself is private.
 */
package com.bratavia.aeromatic.ui.screens.modal.subscription

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recipe.repository.RecipeRepository
import app.subscription.SubscriptionException
import app.subscription.SubscriptionManager
import com.bratavia.aeromatic.model.SubscriptionPackage
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.launch

/**
 * ViewModel for the subscription screen.
 */
class SubscriptionViewModel(
    private val featureFlagManager: FeatureFlagSource,
    private val recipeRepository: RecipeRepository,
    private val subscriptionManager: SubscriptionManager
) : ViewModel() {

    /**
     * Steps of the load, purchase and restore flows. Error carries the exception's localized
     * message, which may be null.
     */
    sealed class PurchaseState {
        object IdleState : PurchaseState()
        object SuccessState: PurchaseState()
        data class Error(val message: String?) : PurchaseState()
        object RestoringState: PurchaseState()
        data class RestoredPurchases(val subscribed: Boolean): PurchaseState()
        data class Purchasing(val purchasingPackage: SubscriptionPackage): PurchaseState()
        data class Purchased(val purchasedPackage: SubscriptionPackage): PurchaseState()
    }

    /**
     * The state of the purchase process
     */
    private val state = mutableStateOf<PurchaseState>(PurchaseState.IdleState)

    /**
     * The packages list to display on the screen.
     */
    val purchasePackages = mutableStateOf<List<SubscriptionPackage>>(emptyList())

    /**
     * `true` if accounts and account syncing are enabled.
     */
    val accountsEnabled = mutableStateOf(
        featureFlagManager.getBoolean(FeatureFlag.ACCOUNTS_ENABLED) &&
        featureFlagManager.getBoolean(FeatureFlag.ACCOUNT_SYNCING_ENABLED)
    )

    /**
     * The number of recipes a free user can have before paywalling.
     */
    val maxFreeUserCreatedRecipes = featureFlagManager
        .getInt(FeatureFlag.MAX_FREE_USER_CREATED_RECIPES)

    /**
     * The number of bean reviews a free user can have before paywalling.
     */
    val maxFreeBeanReviews = featureFlagManager
        .getInt(FeatureFlag.MAX_FREE_BEAN_REVIEWS)

    /**
     * The product identifiers to display.
     */
    private val productIds = lazy {
        // For a flag value of "a, ,b,a" this yields the set {a, b}: each piece is trimmed, blank
        // pieces are dropped and duplicates are merged. Because the value is lazy, the flag is
        // read once, when the package filter first uses it.
        featureFlagManager.getString(FeatureFlag.IN_APP_PURCHASE_PRODUCT_IDS)
            .split(",")
            .mapNotNull { it.trim().takeIf { t -> t.isNotEmpty() } }
            .toSet()
    }

    init {
        viewModelScope.launch {
            // The load sets IdleState first, then SuccessState once the packages are stored, or
            // Error if getPackages or the filter throws.
            setState(PurchaseState.IdleState)
            try {
                val pkgs = subscriptionManager.getPackages().filter {
                    // An empty product-id set keeps every package; otherwise only packages whose
                    // productID is in the set are shown.
                    productIds.value.isEmpty() || productIds.value.contains(it.productID)
                }
                purchasePackages.value = pkgs
                setState(PurchaseState.SuccessState)
            } catch (exc: Exception) {
                setState(PurchaseState.Error(exc.localizedMessage))
            }
        }
    }

    private fun setState(value: PurchaseState) {
        state.value = value
    }

    /**
     * A composable that calls this reads state.value, so it recomposes whenever setState changes
     * the value.
     */
    fun getState(): PurchaseState = state.value

    fun purchase(activity: Activity, subscriptionPackage: SubscriptionPackage) {
        viewModelScope.launch {
            setState(PurchaseState.Purchasing(subscriptionPackage))
            // The state becomes Purchased if purchase returns normally. Only SubscriptionException
            // is caught here, so any other exception is not turned into a state.
            val nextState = try {
                subscriptionManager.purchase(activity, subscriptionPackage)
                PurchaseState.Purchased(subscriptionPackage)
            } catch (exc: SubscriptionException) {
                // A retryable failure goes back to SuccessState, the same state as after a
                // successful load, instead of Error.
                if (exc.retryable) {
                    PurchaseState.SuccessState
                } else {
                    PurchaseState.Error(exc.localizedMessage)
                }
            }
            setState(nextState)
        }
    }

    fun restorePurchases() {
        viewModelScope.launch {
            setState(PurchaseState.RestoringState)
            try {
                // The restore result comes from the current status: RestoredPurchases records
                // whether its level is premium, and any exception becomes Error.
                val status = subscriptionManager.getStatus()
                setState(PurchaseState.RestoredPurchases(status.level.isPremium))
            } catch (exc: Exception) {
                setState(PurchaseState.Error(exc.localizedMessage))
            }
        }
    }
}
