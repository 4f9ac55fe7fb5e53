package app.data

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeContent

/**
 * A color picked from the current color scheme
 */
val BackgroundColorComposable: @Composable () -> Color = {
    ThemeContent
        .pickPrimaryText(MaterialTheme.colorScheme)
}
