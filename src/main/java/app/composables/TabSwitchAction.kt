/*
 * Serves as a click callback that clears focus and then scrolls a pager to a fixed tab index. The
 * scroll runs in a coroutine in the given scope, so invoke returns before it finishes.
 */
package app.composables

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabSwitchAction(
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val tabState: PagerState,
    private val tabIndex: Int
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(force = false)

        scope.launch {
            tabState.scrollToPage(
                page = tabIndex,
                pageOffsetFraction = 0f
            )
        }
    }
}
