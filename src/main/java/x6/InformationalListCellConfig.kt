/*
 * Holds the text, color, icon and padding of an informational list cell, compared by value.
 */
package x6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

data class InformationalListCellConfig(
    val text: String,
    val color: Color,
    val imageVector: ImageVector,
    val padding: Dp
)
