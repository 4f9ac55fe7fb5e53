/*
 * Captures a view model and a subscription reason at construction, so that calling the object as a
 * composable renders SubscriptionContent with both.
 */
package app.subscription.compose

import androidx.compose.runtime.Composable
import app.subscription.SubscriptionReason
import com.bratavia.aeromatic.ui.screens.modal.subscription.SubscriptionContent
import com.bratavia.aeromatic.ui.screens.modal.subscription.SubscriptionViewModel

class SubscriptionScreenLambda(private val viewModel: SubscriptionViewModel, private val reason: SubscriptionReason) {
    @Composable
    operator fun invoke() {
        SubscriptionContent(viewModel, reason)
    }
}
