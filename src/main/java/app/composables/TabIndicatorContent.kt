/*
 * Pairs an indicator composable with measured tab positions, so the indicator can be composed
 * later through a plain invocation, as TabRowMeasure does.
 */
package app.composables

import androidx.compose.runtime.Composable

internal class TabIndicatorContent(
    private val content: @Composable (List<CustomTabPosition>) -> Unit,
    private val tabPositions: List<CustomTabPosition>,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        content(tabPositions)
    }
}
