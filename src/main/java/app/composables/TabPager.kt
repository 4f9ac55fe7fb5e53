/*
 * Couples a scrollable tab row with a horizontal pager so that both show the same tab. TabPager
 * keeps one PagerState and a remembered selected tab. One effect copies the pager's current page
 * into the selection. Another, keyed on the tab list, scrolls the pager back to the selected item
 * when the list changes, so the selection follows the item rather than its index. TabRow reads the
 * same PagerState to slide its indicator with drag progress and to animate the pager when a tab is
 * tapped.
 */
package app.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.theme.ColorPalette
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Wrapper for [TabRow] and [HorizontalPager].  Hoists the selected tab from the pager,
 * and coordinates scrolling between [tabs] and [content].
 */
@Composable
fun <TabItem> TabPager(
    modifier        : Modifier = Modifier,
    tabs            : List<TabItem>,
    initialTab      : TabItem  = tabs.first(),
    tabWidth        : Dp? = null,
    title           : @Composable (TabItem) -> String,
    content         : @Composable (TabItem) -> Unit
) {
    // Remembered across recompositions, so a new tabs list does not reset which item is selected.
    val selectedTab = remember { mutableStateOf(initialTab) }

    // Starts on initialTab's position, which is page 0 with the default; tabs.first() throws on an
    // empty list.
    val pagerState = rememberPagerState(initialPage = tabs.indexOf(element = initialTab))

    pagerState.apply {
        // From the pager, select the tab.
        LaunchedEffect(currentPage) {
            if ((currentPage >= 0) && (currentPage < tabs.size))
                selectedTab.value = tabs[currentPage]
        }

        // From the tab, scroll the pager.
        LaunchedEffect(tabs) {
            // Example: tabs [A, B, C] with B on page 1 become [B, C]. B is now at index 0, which
            // differs from page 1, so the pager animates to page 0. An item missing from the new
            // list leaves the pager where it is.
            tabs.indexOf(selectedTab.value)
                    .takeIf { index -> index >= 0 }
                    ?.takeIf { index -> index != currentPage }
                    ?.also { index -> animateScrollToPage(page = index) }
        }
    }

    Column(modifier = modifier) {
        TabRow(tabs, title, pagerState, tabWidth)
        HorizontalPager(
            count = tabs.size,
            state = pagerState
        ) { index -> content(tabs[index]) }
    }
}

/**
 * Takes all position and selection data from pagerState on each recomposition. Apart from the
 * scope used for tap-driven scrolling, it holds no state of its own.
 */
@Composable
fun <TabItem> TabRow(
    tabs     : List<TabItem>,
    title    : @Composable (TabItem) -> String,
    pagerState: PagerState,
    tabWidth : Dp?
) {
    val scope            : CoroutineScope = rememberCoroutineScope()
    val focusManager     : FocusManager   = LocalFocusManager.current
    val colors           : Colors         = MaterialTheme.colors
    val background       : Color          = if (colors.isLight) ColorPalette.swatch27 else Color.Black
    val currentPage      : Int            = pagerState.currentPage

    // Tapping a tab clears focus, then launches an animated scroll to that index in the remembered
    // scope. A null tabWidth lets each tab size to its title.
    ScrollableTabRow(
        containerColor = background,
        contentColor   = ColorPalette.swatch02,
        edgePadding    = 16.dp,
        selectedTabIndex = currentPage,
        indicator = { tabPositions ->
            val indicator: Modifier =
                if (pagerState.pageCount == 0)
                    Modifier
                else {
                    // minOf clamps the page to the last measured tab, so the lookup stays in
                    // range.
                    val currentTab: TabPosition = tabPositions[minOf(tabPositions.lastIndex, pagerState.currentPage)]
                    // The offset's sign picks the neighbour in the drag direction: page 2 with
                    // offset -0.3 gives page 1. With offset 0 it gives page 2 itself, so the
                    // indicator stays put.
                    val nextPage  : Int = pagerState.currentPage + pagerState.currentPageOffset.sign.toInt()
                    // This is null before the first tab or after the last, and the indicator then
                    // falls back to the current tab.
                    val nextTab   : TabPosition? = tabPositions.getOrNull(nextPage)

                    var targetLeft : Float
                    var targetRight: Float

                    if (nextTab != null) {
                        // nextPage is at most one page from currentPage, so this is always 1 and fraction is the
                        // absolute currentPageOffset.
                        val numberOfPages = maxOf((nextPage - pagerState.currentPage).absoluteValue, 1)
                        val fraction      = (pagerState.currentPageOffset / numberOfPages).absoluteValue

                        // Example: with the current tab at 16dp and 80dp wide, the next at 96dp
                        // and 120dp wide, and a fraction of 0.25, this gives a left of 36dp and a
                        // width of 90dp.
                        targetLeft  = lerp(currentTab.left , nextTab.left , fraction).value
                        // targetRight holds a width, applied below through width(), not a right
                        // edge.
                        targetRight = lerp(currentTab.width, nextTab.width, fraction).value.absoluteValue
                    }
                    else {
                        targetLeft  = currentTab.left.value
                        targetRight = currentTab.width.value
                    }

                    // Filling the row and then aligning to bottom-start pins the indicator to the
                    // row's bottom-left corner. The offset and width then move it under the
                    // interpolated span.
                    Modifier
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.BottomStart)
                        .offset(x = targetLeft.dp)
                        .width(targetRight.dp)
                }

            TabRowDefaults.Indicator(modifier = indicator)
        },
        tabs = {
            tabs.forEachIndexed { index: Int, tab: TabItem ->
                Tab(
                    onClick                 = {
                        focusManager.clearFocus()
                        scope.launch { pagerState.animateScrollToPage(index) }
                    },
                    modifier                = if (tabWidth != null) Modifier.width(tabWidth) else Modifier,
                    selected                = (pagerState.currentPage == index),
                    selectedContentColor    = MaterialTheme.colors.onBackground,
                    unselectedContentColor  = ColorPalette.swatch22
                ) {
                    // title is invoked for each tab during composition, so the labels can come
                    // from resources.
                    Text(text = title(tab))
                }
            }
        }
    )
}
