/*
 * Draws the filter panel's clear-all text button, building a new ResetFilterAction for the view
 * model on each composition as its click handler.
 */
package app.valralix.filter

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.ui.screens.modal.beanreviewfilter.ValraLixFilterViewModel

@Composable
fun ResetFilterButton(viewModel: ValraLixFilterViewModel) {
    TextButton(
        onClick = ResetFilterAction(viewModel),
        content = ClearAllButtonContent
    )
}
