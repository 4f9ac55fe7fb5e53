package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.composables.DisplayText
import app.ui.theme.ThemeContent

/**
 * Stacks the icon, an optional title, centered body text and optional trailing content; null parts
 * are not emitted, so no gap is added for them.
 */
@Composable
fun labeledIcon(
    title: String?,
    text: String,
    icon: @Composable () -> Unit,
    trailing: (@Composable () -> Unit)? = null
) {
    Column(
        modifier = Modifier.padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        icon()
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            title?.let { DisplayText(it) }
            // Filling the width lets wrapped lines center inside the 32.dp padding.
            Text(
                text,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeContent.pickSecondaryText(MaterialTheme.colors),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
        // Trailing content sits outside the padded inner column, so it can use the full width.
        trailing?.invoke()
    }
}

@Composable
fun labeledVectorIcon(
    text: String,
    tint: Color,
    imageVector: ImageVector,
    size: Dp = 8.dp,
    trailing: (@Composable () -> Unit)? = null
) {
    labeledIcon(
        title = null,
        icon = {
            // Icon drawn inside a filled circle; size is the padding around the icon
            Surface(
                modifier = Modifier.size(40.dp),
                shape = CircleShape,
                color = tint,
                contentColor = Color.White
            ) {
                // The padding applies on every side: the default 8.dp in the 40.dp circle leaves
                // 24.dp for the glyph.
                Icon(
                    imageVector = imageVector,
                    contentDescription = null,
                    modifier = Modifier.padding(size),
                    tint = Color.White
                )
            }
        },
        text = text,
        trailing = trailing
    )
}
