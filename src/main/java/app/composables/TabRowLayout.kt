/*
 * Measure policy for a scrollable tab row, written as a function object that takes
 * SubcomposeMeasureScope and Constraints. It subcomposes and measures the tabs. The layout is
 * sized to the sum of the tab widths plus edge padding on both sides, and to the height of the
 * tallest tab. Placement is then handed to TabRowMeasure, which places the tabs, divider and
 * indicator and scrolls to the selected tab.
 */
package app.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.fastForEach
import kotlin.jvm.internal.Ref.IntRef

internal class TabRowLayout(
    private val edgePadding: Dp,
    private val composable: @Composable () -> Unit,
    private val content: @Composable () -> Unit,
    private val activeInfo: ScrollTabData,
    private val selectedIndex: Int,
    private val indicator: @Composable (List<CustomTabPosition>) -> Unit,
    private val changed: Int
): (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(p1: SubcomposeMeasureScope, p2: Constraints): MeasureResult {
        val minTabWidth = p1.run { MinimumTabWidth.roundToPx() }
        val padding = p1.run { edgePadding.roundToPx() }
        // Each tab is at least MinimumTabWidth wide; the incoming maximum width is kept.
        val tabConstraints = p2.copy(minWidth = minTabWidth)

        val tabPlaceables =
            p1.subcompose(TabRowSlot.Tabs, composable).map {
                it.measure(tabConstraints) }

        // For example, 16 px of padding and tabs of 90, 120 and 100 px give 32 + 310 = 342 px.
        // This width is not clamped to the constraints here.
        var layoutWidth = padding * 2
        tabPlaceables.forEach { layoutWidth += it.width }

        // The height is that of the tallest tab, or 0 when there are no tabs.
        var layoutHeight = 0
        tabPlaceables.fastForEach {

            layoutHeight = maxOf(layoutHeight, it.height)
        }
        // The row width and height are passed to the placement step in IntRef holders.
        val measure = TabRowMeasure(padding, tabPlaceables, p1, content, activeInfo, selectedIndex, p2, IntRef().apply {
                element = layoutWidth }, IntRef().apply {
                element = layoutHeight
            },indicator,
            changed)
        return  p1.layout(layoutWidth, layoutHeight,emptyMap(),measure)
    }
}
