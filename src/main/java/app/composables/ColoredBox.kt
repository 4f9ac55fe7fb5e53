/*
 * Draws a full-width solid bar. By default its height is the tab indicator height and its color is
 * the current content color.
 */
package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LocalContentColor
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object ColoredBox {

    /**
     * The alpha parameter sets the bar's height, not its transparency, and colorIndex is the fill
     * color itself. The caller's modifier comes before the width, height and background settings.
     */
    @Composable
    fun coloredBox(
        modifier: Modifier = Modifier,
        alpha: Dp = TabRowDefaults.IndicatorHeight,
        colorIndex: Color = LocalContentColor.current
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(alpha)
                .background(colorIndex)
        )
    }
}
