package app.data

import androidx.compose.material.MaterialTheme
import app.ui.theme.pickHeader
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A color picked from the current color scheme
 */
val SurfaceColorComposable: @Composable () -> Color = {
    MaterialTheme.colors.pickHeader
}
