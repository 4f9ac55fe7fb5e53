/*
 * Refreshes subscription status through the view model's subscription manager, reporting and
 * swallowing any failure instead of throwing.
 */
package app.main

import androidx.core.os.bundleOf
import com.bratavia.aeromatic.ui.screens.MainViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun MainViewModel.fetchSubscriptionStatusCoroutine() {
    try {
        subscriptionManager.refreshStatus()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        Firebase.analytics.a(
            bundleOf(
                "message" to (e.localizedMessage ?: "none"),
            ),
            "subscription_status_fetch_failed",
        )
    }
}
