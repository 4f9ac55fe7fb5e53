/*
 * Lays out a full-width, centred message cell for lists. A column with fixed 16 dp side and 24 dp
 * vertical insets stacks the icon, the text and any content the caller adds, with the caller's
 * padding between each pair of children.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A centred message in a list: an icon over the text, both in [color], with [padding] between
 * them, and below them whatever [content] adds.
 */
@Composable
fun InformationalListCell(
    text: String,
    color: Color,
    imageVector: ImageVector,
    padding: Dp,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // spacedBy puts the gap only between children, so with the default empty content there is one
    // gap, between icon and text.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(padding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no content description, accessibility services skip the icon and read only the
        // text.
        Icon(imageVector, contentDescription = null, tint = color)
        Text(text, color = color, textAlign = TextAlign.Center)
        content()
    }
}
