/*
 * Shows a padded, full-width 48dp button that calls onDismiss when clicked. While the model's
 * importState is LoadingState it shows a small white spinner; otherwise it shows
 * RecipeImportSaveButton. Reading importState.value during composition makes the button recompose
 * whenever that state changes.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

@Composable
fun GradientBarContent(
    onDismiss: () -> Unit,
    model: RecipeImportViewModel
) {
    Box(modifier = Modifier.padding(16.dp)) {
        // The button is disabled only in LoadingState, so onDismiss cannot fire then. In IdleState
        // and Imported it stays enabled.
        Button(
            onClick = onDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = model.importState.value != ImportState.LoadingState
        ) {
            when (model.importState.value) {
                ImportState.LoadingState -> {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp), color = Color.White
                    )
                }

                else -> RecipeImportSaveButton()
            }
        }
    }
}
