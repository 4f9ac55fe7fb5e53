/*
 * Stacks two children vertically: the button row is measured first, the content gets the height
 * left under the width cap, and the result spans the full incoming max width.
 */
package app.dialog

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.min

class ButtonRowMeasurePolicy(
    val width: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Index 0 must be the buttons and index 1 the content, matching the order in which
        // DialogSurface emits them.
        val buttonsHeight = measurables[0].d0(constraints.maxWidth)
        val buttonsPlaceable = measurables[0].measure(constraints.copy(minHeight = 0, maxHeight = buttonsHeight))
        val contentPlaceable = measurables[1].measure(
            constraints.copy(
                minHeight = 0,
                maxHeight = width - buttonsPlaceable.height
            )
        )
        // Example: with width 400 and buttons 48 tall, content may use up to 352. Content 200 tall
        // gives min(400, 248) = 248, so the buttons sit at y = 200.
        val buttonsWidth = min(width, buttonsPlaceable.height + contentPlaceable.height)
        val buttonsHeightToContent = constraints.maxWidth
        return layout(buttonsHeightToContent, buttonsWidth) {
            // 内容放在顶部，按钮贴在底部
            Placeable.PlacementScope.c(contentPlaceable, 0, 0, 0f)
            Placeable.PlacementScope.c(buttonsPlaceable, 0, buttonsWidth - buttonsPlaceable.height, 0f)
        }
    }
}
