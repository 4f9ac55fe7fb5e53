/*
 * Lays out a horizontally scrollable row of tabs with an indicator under the selected one. TabRow
 * subcomposes the tabs first, measures each at its natural width and places them left to right
 * after the edge padding. It records each tab's left edge and width as CustomTabPosition values.
 * The divider width, the indicator and the ScrollableTabData.onLaidOut call all depend on those
 * positions, so the tabs must be measured before the other slots. The default indicator uses
 * tabIndicatorOffset, which animates the indicator's offset and width toward the selected tab.
 */
package app.composables

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val tabHeight = 55.dp

val tabIndicatorSpec = tween<Float>(durationMillis = 250, easing = FastOutSlowInEasing)

/**
 * With the default indicator, selectedIndex must be a valid tab index, or
 * tabPositions[selectedIndex] throws.
 */
@Composable
fun TabRow(
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(containerColor),
    edgePadding: Dp = TabRowDefaults.ScrollableTabRowPadding,
    tabRowHeight: Dp? = null,
    indicator: @Composable (List<CustomTabPosition>) -> Unit = @Composable { tabPositions ->
        CustomTabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[selectedIndex]))
    },
    divider: @Composable () -> Unit = @Composable { TabRowDefaults.Divider() },
    tabs: @Composable () -> Unit
)
{
    Surface(modifier = modifier, color = containerColor, contentColor = contentColor) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
            val scrollState = rememberScrollState()
            val coroutineScope = rememberCoroutineScope()
            // Re-created only when the scroll state or coroutine scope changes, so it persists
            // across layouts.
            val scrollableTabData = remember(scrollState, coroutineScope) {
                ScrollableTabData(scrollState, coroutineScope)
            }
            // The height is fixed only when tabRowHeight is given. wrapContentSize lets the row be
            // narrower than its parent and sit at the start. horizontalScroll gives the content
            // unbounded width, so the tabs can exceed the screen and scroll.
            SubcomposeLayout(
                (if (tabRowHeight != null) Modifier.height(tabRowHeight) else Modifier)
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.CenterStart)
                    .horizontalScroll(scrollState)
                    .selectableGroup()
                    .clipToBounds()
            ) { constraints ->
                val padding = edgePadding.roundToPx()
                // minWidth 0 lets each tab take its own width rather than the parent's minimum.
                val tabPlaceables = subcompose("tabs", tabs).map { it.measure(constraints.copy(minWidth = 0)) }
                // Padding on both sides plus every tab width; with 16 px padding and tabs of 100
                // and 120 px this gives 32 + 220 = 252.
                val layoutWidth = tabPlaceables.fold(padding * 2) { width, placeable -> width + placeable.width }
                // The tallest tab sets the row height; with no tabs it is 0.
                val layoutHeight = tabPlaceables.maxOfOrNull { it.height } ?: 0
                layout(layoutWidth, layoutHeight) {
                    // Tabs are placed side by side, starting after the edge padding
                    val tabPositions = mutableListOf<CustomTabPosition>()
                    // Continuing the example, the first tab starts at 16 px and the second at 116.
                    var left = padding
                    tabPlaceables.forEach {
                        it.placeRelative(left, 0)
                        // Positions are stored in Dp for the indicator and for onLaidOut.
                        tabPositions.add(CustomTabPosition(left.toDp(), it.width.toDp()))
                        left += it.width
                    }
                    subcompose("divider", divider).forEach {
                        // The divider is forced to exactly the row width, and its height is left
                        // to the divider itself.
                        val placeable = it.measure(
                            constraints.copy(minHeight = 0, minWidth = layoutWidth, maxWidth = layoutWidth)
                        )
                        // Bottom-aligned under the tabs.
                        placeable.placeRelative(0, layoutHeight - placeable.height)
                    }
                    subcompose("indicator") { indicator(tabPositions) }.forEach {
                        // The indicator gets the whole row area and positions itself through its
                        // own modifier.
                        it.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(0, 0)
                    }
                    // Runs after all placement, so it receives the final tab positions for this
                    // layout pass.
                    scrollableTabData.onLaidOut(this@SubcomposeLayout, padding, tabPositions, selectedIndex)
                }
            }
        }
    }
}

/**
 * composed gives each use site its own animation state.
 */
private fun Modifier.tabIndicatorOffset(currentTabPosition: CustomTabPosition): Modifier =
    composed {
        // Over 250 ms, the width eases from the old selected tab's width to the new one.
        val currentTabWidth by animateDpAsState(
            targetValue = currentTabPosition.width,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
        )
        // The left edge animates the same way, so position and width move together.
        val indicatorOffset by animateDpAsState(
            targetValue = currentTabPosition.left,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
        )
        // Pins the indicator to the bottom-left, then shifts and sizes it; a tab at 116 dp with
        // width 120 dp gives an indicator spanning 116 to 236 dp.
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffset)
            .width(currentTabWidth)
    }
