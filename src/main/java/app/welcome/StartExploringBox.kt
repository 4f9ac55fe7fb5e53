/*
 * Composes the start-exploring area of the gradient bar. It draws a box around one Material button
 * whose click runs the supplied onClick and whose label comes from
 * OnboardingCards.startExploringButton.
 */
package app.welcome

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button

/** Content of the gradient bar: a padded box holding the "start exploring" button. */
internal class StartExploringBox(
    val onClick: () -> Unit,

    /* synthetic */
    val `$$changed`: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Alignment and min-constraint propagation are written out with the same values Box uses
        // by default.
        Box(
            modifier = f_2.d(
                Modifier,
                16.dp
            ),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            // The button fills the full width the box offers, and its modifier is also given 48
            // dp; its content lambda is reused unchanged from OnboardingCards.
            Button(
                onClick = onClick,
                modifier = h_2.j(
                    Modifier.fillMaxWidth(1f),
                    48.dp
                ),
                content = OnboardingCards.startExploringButton
            )
        }
    }
}
