/*
 * Places the children of the scrollable tab row and keeps the selected tab in view. Tabs are
 * placed edge to edge from startOffset, and their positions are recorded in Dp. The divider is
 * stretched to totalWidth and placed at the bottom. The indicator is composed last with the
 * recorded positions and given the full row size. When selectedIndex differs from the index stored
 * in rtl, a scroll target that centres the selected tab is computed and rtl.scrollState animates
 * to it.
 */
package app.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.IntRef

internal class TabRowMeasure(
    private val startOffset: Int,
    private val tabPlaceables: List<Placeable>,
    private val multicast: SubcomposeMeasureScope,
    private val divider: @Composable () -> Unit,
    private val rtl: ScrollTabData,
    private val selectedIndex: Int,
    private val constraints: Constraints,
    private val totalWidth: IntRef,
    private val maxHeight: IntRef,
    private val indicator: @Composable (List<CustomTabPosition>) -> Unit,
    private val changed: Int
): (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        val tabPositions = ArrayList<CustomTabPosition>()
        // The pixel x of the next tab. Each tab's width is added after the tab is placed, so there
        // are no gaps between tabs.
        var left = startOffset

        tabPlaceables.forEach { tabPlaceable ->
            p1.run { tabPlaceable.place(left, 0) }

            tabPositions += CustomTabPosition(
                left = multicast.run { left.toDp() },
                width = multicast.run { tabPlaceable.width.toDp() }
            )

            left += tabPlaceable.width
        }

        // The divider is measured at exactly the row width, and minHeight 0 lets it keep its own
        // height.
        multicast.subcompose(TabRowSlot.Divider, divider).forEach { measurable ->
            val placeable = measurable.measure(
                constraints.copy(
                    minWidth = totalWidth.element,
                    maxWidth = totalWidth.element,
                    minHeight = 0
                )
            )
            // Aligns the divider to the bottom: y is the row height minus the divider height.
            p1.run { placeable.place(0, maxHeight.element - placeable.height) }
        }

        // Place indicator at the end, so it will be drawn on top of the tabs
        multicast.subcompose(TabRowSlot.Indicator) {
            TabIndicatorContent(indicator, tabPositions, changed)()
        }
            .forEach { measurable ->
                p1.run {
                    measurable.measure(Constraints.fixed(totalWidth.element, maxHeight.element))
                        .place(0, 0)
                }
            }

        // The stored index stops the row from scrolling again on every placement pass. It is
        // updated before the lookup, so an out-of-range index is recorded and then ignored.
        if (rtl.selectedIndex != selectedIndex) {
            rtl.selectedIndex = selectedIndex
            tabPositions.getOrNull(selectedIndex)?.let { selectedTab ->
                val lastTabPosition = tabPositions.last()
                // The last tab's left already includes startOffset, so adding startOffset once
                // more covers the trailing padding and gives the full row width.
                val lastTabEnd =
                    multicast.run { (lastTabPosition.left + lastTabPosition.width).roundToPx() } +
                            startOffset
                // For example, lastTabEnd 800 with a scroll range of 500 gives 300 px visible.
                val visibleWidth = lastTabEnd - rtl.scrollState.maxValue
                // Offset that puts the selected tab in the middle of the visible area
                val calculatedOffset = multicast.run { selectedTab.left.roundToPx() } -
                        (visibleWidth / 2 - multicast.run { selectedTab.width.roundToPx() } / 2)
                // This equals the scroll range whenever that range is non-negative, so the target
                // never goes past the end.
                val availableSpace = (lastTabEnd - visibleWidth).coerceAtLeast(0)
                // For example, a tab at left 400 with width 100 in a 300 px view gives 400 - (150
                // - 50) = 300, which stays 300 within [0, 500]. The tab's centre, 450, then lies
                // at the middle of the view.
                val target = calculatedOffset.coerceIn(0, availableSpace)
                // Launches an animation only when the position would change; the scroll runs on
                // rtl.coroutineScope, outside placement.
                if (rtl.scrollState.value != target) {
                    rtl.coroutineScope.launch {
                        rtl.scrollState.animateScrollTo(target)
                    }
                }
            }
        }
    }
}
