/*
 * Wraps a fixed label in an object whose composable invoke renders it through HeaderText.
 */
package app.subscription.compose

import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.ui.screens.modal.subscription.HeaderText

class SubscriptionFeatureRowLambda(private val label: String) {
    @Composable
    operator fun invoke() {
        HeaderText(label)
    }
}
