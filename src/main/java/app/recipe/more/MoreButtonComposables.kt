/*
 * Provides the horizontal three-dot "more" icon as a composable lambda. moreMenuLambda delegates
 * to MoreHorizIconContent. That object builds the vector on its first call and keeps it in a
 * field. From then on it only draws the stored vector through Icon, with a localized description
 * and the theme's pickTint colour.
 */
package app.recipe.more

import androidx.compose.material3.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.pickTint
import com.bratavia.aeromatic.R

internal object MoreButtonComposables {

    val moreMenuLambda: @Composable () -> Unit = {
        MoreHorizIconContent()
    }

    private object MoreHorizIconContent{
        /**
         * The cache lives on an object, so one vector is shared by every call site for the life of
         * the process. It is a plain var, not Compose state, so writing it causes no
         * recomposition.
         */
        private var cachedIcon: ImageVector? = null

       @Composable
        operator fun invoke() {
            // Cache the ImageVector so it isn't created on every recomposition
            cachedIcon?.let { createdIcon ->
                Icon(
                    imageVector = createdIcon,
                    contentDescription = stringResource(R.string.more),
                    tint = MaterialTheme.colors.pickTint
                )
                // Once the cache is filled, this early return keeps the builder below from
                // running.
                return
            }

            val more = ImageVector.Builder(
                name = "Filled.MoreHoriz",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            )
                .path(fill = SolidColor(Color(0xFF000000))) {
                    // Each subpath is a circle of radius 2. From (6,10) the first curve ends at
                    // (4,12), and the reflected curves reach (6,14), then (8,12), then back to
                    // (6,10).
                    moveTo(6f, 10f)
                    curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                    reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                    reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                    reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                    close()
                    // The same circle, centered at (18,12). The next one is centered at (12,12),
                    // giving three dots along y = 12.
                    moveTo(18f, 10f)
                    curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                    reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                    reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                    reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                    close()
                    moveTo(12f, 10f)
                    curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                    reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                    reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                    reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                    close()
                }
                .build()

            // The vector is stored before drawing, so the next call takes the cached path.
            cachedIcon = more

            Icon(
                imageVector = more,
                contentDescription = stringResource(R.string.more),
                tint = MaterialTheme.colors.pickTint
            )
        }
    }

}
