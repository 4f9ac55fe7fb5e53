/*
 * Shows a clear button only while the review has a roast date; pressing it sets the date back to
 * null.
 */
package app.solsatra

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun RoastDateClearButton(viewModel: ValraLixFormViewModel) {
    if (viewModel.review.roastDate != null) {
        IconButton(
            onClick = { viewModel.updateDate(null) },
            content = ValraLixComposables.clearIcon
        )
    }
}
