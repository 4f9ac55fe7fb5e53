package app.data

import androidx.compose.material.MaterialTheme
import app.ui.theme.pickPrimaryText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A color picked from the current color scheme
 */
val BackgroundColorComposable: @Composable () -> Color = {
    MaterialTheme.colors.pickPrimaryText
}
