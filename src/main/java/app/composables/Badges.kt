/*
 * Supplies small decorative building blocks in the app's colours. AppIcon provides
 * LocalContentColor to its row, so icons and text inside default to the given colour over a 15%
 * alpha circle of the same colour. GradientBar builds its background from two colours read from
 * MaterialTheme.colors, so it changes with the active theme.
 */
package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.gradientEnd
import app.ui.theme.gradientStart
import com.bratavia.aeromatic.R

/**
 * The app's mark, tinted with [color].
 */
@Composable
fun LogoBadge(color: Color) {
    // The content description is null, so accessibility services give this icon no label.
    Icon(painterResource(R.drawable.ic_notification), null, Modifier.size(64.dp), tint = color)
}

/**
 * Round badge around an icon: the icon takes [contentColor], over a faint wash of the same colour.
 */
@Composable
fun AppIcon(
    contentColor: Color,
    content: @Composable RowScope.() -> Unit,
) {
    // Providing the content colour here means children need not pass a tint themselves.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // background comes before padding, so the circle covers the 16 dp of padding around the
        // content as well.
        Row(
            modifier = Modifier
                .background(contentColor.copy(alpha = 0.15f), CircleShape)
                .padding(16.dp),
            content = content,
        )
    }
}

/**
 * A row over the theme's top-to-bottom accent gradient.
 */
@Composable
fun GradientBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // gradientStart and gradientEnd are read from the current theme's colours at composition.
    val colors = MaterialTheme.colors
    // The gradient is applied before the padding, so it fills the bar's padded area too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(colors.gradientStart, colors.gradientEnd)))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
