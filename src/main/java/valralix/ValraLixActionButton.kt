/*
 * Draws a Material button in the theme's primary colours with 16 dp horizontal and 12 dp vertical
 * padding, labelled by SearchComposables.clearFiltersButtonContent, and passes clicks to the given
 * callback.
 */
package valralix

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import x6.SearchComposables

private class ValraLixActionButton(
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The colours are read from MaterialTheme during composition, so the button follows the
        // active theme.
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = MaterialTheme.colors.onPrimary,
        )
        Button(
            onClick = onClick,
            colors = buttonColors,
            contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            content = SearchComposables.clearFiltersButtonContent,
        )
    }
}
