/*
 * Holds the composable lambdas that fill the upgrade screen's slots: the title bar, the body, the
 * icon drawn inside AppIcon and the button label. The icon lambda builds an upward-arrow vector on
 * its first run and stores it in a private field that later runs reuse.
 */
package app.forceupgrade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.composables.TitleBar
import com.bratavia.aeromatic.R

internal object ForceUpgradeLambdas {

    // --- Screen slots ---

    val titleLambda: @Composable () -> Unit = @Composable {
        TitleBar(
            title = stringResource(R.string.force_upgrade_title)
        )
    }

    val bodyLambda: @Composable () -> Unit = @Composable {
        Column {
            // With weight(1f), the dialog takes all the height left after UpgradeContent is
            // measured, which keeps the button at the bottom.
            UpgradeDialog(Modifier.weight(1f))
            UpgradeContent()
        }
    }

    // --- AppIcon and Button content ---

    val iconLambda: @Composable RowScope.() -> Unit = @Composable {
        // The cache is a plain var, not snapshot state, so assigning it never triggers
        // recomposition. Every composition after the first skips the builder.
        val imageVector = cachedArrowUpward ?: run {
            val imageBuilder = ImageVector.Builder(
                name           = "Filled.ArrowUpward",
                defaultWidth   = 24.dp,
                defaultHeight  = 24.dp,
                viewportWidth  = 24f,
                viewportHeight = 24f
            )
            val pathBuilder = PathBuilder()
            // The black fill only shapes the glyph, because the Icon below tints it white.
            val fill = SolidColor(Color.Black)

            // The outline runs in the 24-unit viewport from (4,12) up to the tip at (12,4). The
            // shaft is 2 units wide, from x=11 to x=13, and reaches down to y=20.
            pathBuilder.moveTo(4f, 12f)
            pathBuilder.lineToRelative(1.41f, 1.41f)
            pathBuilder.lineTo(11f, 7.83f)
            pathBuilder.verticalLineTo(20f)
            pathBuilder.horizontalLineToRelative(2f)
            pathBuilder.verticalLineTo(7.83f)
            pathBuilder.lineToRelative(5.58f, 5.59f)
            pathBuilder.lineTo(20f, 12f)
            pathBuilder.lineToRelative(-8f, -8f)
            pathBuilder.lineToRelative(-8f, 8f)
            pathBuilder.close()

            imageBuilder.addPath(
                pathData = pathBuilder.nodes,
                fill     = fill
            )
            imageBuilder.build().also { cachedArrowUpward = it }
        }

        Icon(
            imageVector        = imageVector,
            contentDescription = null,
            tint               = Color.White
        )
    }

    val buttonLambda: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text     = stringResource(R.string.force_upgrade_action),
            fontSize = 16.sp
        )
    }

    // Cached icon — instanciado uma vez só
    private var cachedArrowUpward: ImageVector? = null
}
