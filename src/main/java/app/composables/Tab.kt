/*
 * Draws a compact rounded label as a row with a theme-dependent background, an optional
 * fixed-width slot placed before the text, and single-line text that ends in an ellipsis. Every
 * dimension and font size comes from whether size is SMALL, and any other TabSize gets the larger
 * values.
 */
package app.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette

@Composable
fun Tab(
    text: String,
    modifier: Modifier = Modifier,
    size: TabSize = TabSize.SMALL,
    trailing: (@Composable () -> Unit)? = null
) {
    val isSmall = size == TabSize.SMALL
    val colorScheme = MaterialTheme.colors

    // The fill follows MaterialTheme.colors.isLight, so light and dark themes get different
    // swatches.
    val backgroundColor = if (colorScheme.isLight) ColorPalette.swatch41 else ColorPalette.swatch43

    val spacing = if (isSmall) 5 else 7
    val verticalPadding = if (isSmall) 0 else 3
    val horizontalPadding = if (isSmall) 5 else 6

    // With Color.Unspecified, small text falls back to the text style or the local content color
    // instead of onSurface.
    val contentColor = if (isSmall) Color.Unspecified else colorScheme.onSurface
    val fontSize = if (isSmall) 11.sp else 15.sp

    // Large text is nudged up by 0.75 dp, and small text is not shifted.
    val textYOffset = if (isSmall) 0.dp else (-0.75).dp

    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .background(color = backgroundColor, shape = RoundedCornerShape(4.dp))
            .padding(
                vertical = verticalPadding.dp,
                horizontal = horizontalPadding.dp
            )
    ) {
        val iconSize = if (isSmall) 12.dp else 17.dp

        // The slot is boxed to the icon width, 12 dp for SMALL and 17 dp otherwise. With null,
        // nothing is added and the text starts right after the padding.
        if (trailing != null) {
            Box(modifier = Modifier.width(iconSize)) {
                trailing()
            }
        }

        Text(
            text = text,
            modifier = Modifier.offset(y = textYOffset),
            color = contentColor,
            fontSize = fontSize,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
