/*
 * Bundles the text, color, icon and padding that one informational list cell is drawn with.
 */
package app.recipe.search

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

data class InformationalListCellConfig(
    val text: String,
    val color: Color,
    val imageVector: ImageVector,
    val padding: Dp,
)
