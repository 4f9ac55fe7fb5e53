/*
 * Decides when to ask a premium user for a Play in-app review, then starts that flow. Coroutines
 * started in init mirror the persisted request count, the last prompted version and the
 * subscription level into fields. requestReviewIfAppropriate raises and persists the count, and
 * once it reaches the feature-flag threshold it schedules a delayed request. requestReview resets
 * the count, records the version, and on the main thread asks Play for ReviewInfo. It hands that
 * result to ReviewRequestCallback, which reads the same lazy reviewManager. At most one scheduled
 * request is held in reviewJob.
 */
package app.manager

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import app.flow.PersistedStateStore
import android.content.pm.PackageManager
import app.subscription.SubscriptionManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayStoreReviewManager(
    private val featureFlagManager: FeatureFlagSource,
    private val persistedStateFlow: PersistedStateStore,
    private val subscriptionManager: SubscriptionManager,
    private val application: Application,
    private val scope: CoroutineScope,
) : ReviewController {

    /**
     * Lazy, so the component is enabled and the manager created only on first use. It is public
     * because ReviewRequestCallback reads it.
     */
    val reviewManager = lazy {
        // Enables the PlayCoreDialogWrapperActivity
        application.run {
            packageManager.setComponentEnabledSetting(
                ComponentName(
                    packageName,
                    "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"
                ), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
            )
        }
        val context: Context = application.applicationContext ?: application
        val reviewManager: ReviewManager = ReviewManagerFactory.create(context)
        reviewManager
    }

    private var reviewJob: Job? = null
    private var requestCount: Int = 0
    /**
     * Seeded from the current state so the version check works before the flow first emits.
     */
    private var storedVersion: String? = persistedStateFlow.state.inAppReviewLastVersionPrompted
    /**
     * Starts false, so nothing is requested until the subscription flow reports a premium level.
     */
    private var premium: Boolean = false

    init {
        scope.launch {
            // This collection runs for the scope's lifetime. The fields are updated only when the
            // store emits, not when the count is set.
            persistedStateFlow.stateFlow.collect { state ->
                requestCount = state.inAppReviewRequestCount
                storedVersion = state.inAppReviewLastVersionPrompted
            }
        }
        scope.launch {
            subscriptionManager.observeStatus().collect { status ->
                premium = status.level.isPremium
            }
        }
    }

    override fun cancelPendingRequest() {
        reviewJob?.cancel()
        reviewJob = null
    }

    private suspend fun requestReview(activity: Activity) {
        // The count is reset before Play is asked, so counting restarts whether or not the dialog
        // is shown.
        persistedStateFlow.setInAppReviewRequestCount(0)
        persistedStateFlow.markInAppReviewVersionPrompted()
        withContext(Dispatchers.Main) {
            Firebase.analytics.logEvent("app_review_request",Bundle())
            val request: Task<ReviewInfo> = reviewManager.value.requestReviewFlow()
            request.addOnCompleteListener(
                ReviewRequestCallback(this@PlayStoreReviewManager, activity)
            )
        }
    }

    override fun requestReviewIfAppropriate(activity: Activity) {
        // Should be premium before requesting the review.
        // Also, only allow one prompt per app version.
        if (premium && "1.21.0" != storedVersion) {
            // A threshold of zero or less turns prompting off entirely.
            if (featureFlagManager.getInt(FeatureFlag.APP_STORE_REVIEW_REQUEST_COUNT) > 0) {
                // Increment requestCount
                val newRequestCount = this.requestCount + 1
                scope.launch {
                    persistedStateFlow.setInAppReviewRequestCount(newRequestCount)
                }
                if (newRequestCount >= featureFlagManager.getInt(FeatureFlag.APP_STORE_REVIEW_REQUEST_COUNT)) {
                    // Cancelling first leaves only the latest pending request, bound to the latest
                    // activity.
                    cancelPendingRequest()
                    reviewJob = scope.launch {
                        // Calling cancelPendingRequest during this two-second wait stops the
                        // request.
                        delay(2000L)
                        requestReview(activity)
                    }
                }
            }
        }
    }
}
