package app.common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The strip under a list; the caller's modifier gives it its padding and background.
 */
@Composable
fun BottomPanel(modifier: Modifier = Modifier) {
    Box(modifier)
}
