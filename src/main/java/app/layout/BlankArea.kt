package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Empty space: what the modal host shows while no modal is open.
 */
@Composable
fun BlankArea(modifier: Modifier = Modifier) {
    Box(modifier = modifier)
}
