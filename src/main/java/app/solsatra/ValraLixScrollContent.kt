/*
 * Lays out the bean details form in a padded, centred column, followed by a button that shows how
 * many free items remain and opens the subscription screen. The form and the button both draw from
 * the same view model, which supplies the review state and the remaining free count.
 */
package app.solsatra

import androidx.compose.foundation.layout.Column
import app.ui.theme.pickError
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.subscription.SubscriptionReason
import app.ui.button.SmallTextButton
import com.bratavia.aeromatic.R

@Composable
internal fun ColumnScope.ValraLixScrollContent(
    containerScope: BoxWithConstraintsScope,
    viewModel: ValraLixFormViewModel,
    navigator: NavController
) {
    // Column is at least as tall as the container so the spacer pushes the hint to the bottom
    Column(
        modifier = Modifier
            .heightIn(min = containerScope.maxHeight)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ValraLixScreens.BeanDetails(viewModel)
        Spacer(modifier = Modifier.weight(1F))

        val remaining = viewModel.remainingFree.value
        // The button appears only when at least one free item remains and no initial review is
        // set; a count of zero or below hides it.
        if (remaining > 0 && viewModel.initialReview == null) {
            // A count of exactly 1 picks the singular string and any other count picks the plural,
            // with the count also passed as the format argument, so 3 gives the plural text with 3
            // filled in; a click navigates to the subscription route with the free bean review
            // reason appended.
            SmallTextButton(
                text = stringResource(
                    if (remaining == 1) R.string.subscription_free_items_remaining_singular
                    else R.string.subscription_free_items_remaining_plural,
                    remaining
                ),
                textColor = R.drawable.ic_premium,
                backgroundColor = MaterialTheme.colors.pickError,
                modifier = Modifier.padding(top = 20.dp),
                onClick = {
                    navigator.navigate("subscription/" + SubscriptionReason.ADD_FREE_BEAN_REVIEW)
                }
            )
        }
    }
}
