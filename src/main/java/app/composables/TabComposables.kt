/*
 * Defines reusable composable lambdas: an empty slot, and a clear-all icon built by hand from
 * three staggered horizontal bars and wrapped in an IconButton.
 */
package app.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Draws nothing. Being internal, it is visible only within this module.
 */
internal val emptyContent: @Composable () -> Unit = {}

/**
 * The path is laid out in a 24 by 24 viewport, and Icon's tint replaces the black fill.
 */
private val clearAllIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.Builder(
            name = "Filled.ClearAll",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
            .addPath(
                fill = SolidColor(Color.Black),
                pathData = PathBuilder().apply {
                    // Middle line
                    moveTo(5f, 13f)
                    // Traces a 14 by 2 bar spanning x 5 to 19 and y 11 to 13. Each bar starts 2
                    // units left of the one above it: at 7, then 5, then 3.
                    horizontalLineToRelative(14f)
                    verticalLineToRelative(-2f)
                    lineTo(5f, 11f)
                    verticalLineToRelative(2f)
                    close()

                    // Bottom line
                    moveTo(3f, 17f)
                    horizontalLineToRelative(14f)
                    verticalLineToRelative(-2f)
                    lineTo(3f, 15f)
                    verticalLineToRelative(2f)
                    close()

                    // Top line
                    moveTo(7f, 7f)
                    // The top bar is traced in the opposite turning order but still covers x 7 to
                    // 21 and y 7 to 9.
                    verticalLineToRelative(2f)
                    horizontalLineToRelative(14f)
                    lineTo(21f, 7f)
                    lineTo(7f, 7f)
                    close()
                }.nodes
            )
            .build(),
        contentDescription = null
    )
}

/**
 * The button's click invokes EmptyAction, whose body is empty.
 */
val clearAllButtonContent: @Composable () -> Unit = { IconButton(onClick = EmptyAction, content = clearAllIcon) }
