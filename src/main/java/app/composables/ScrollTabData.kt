/*
 * Holds the scroll state and coroutine scope that tab scrolling uses. It also holds a selected tab
 * index, which is null until one is set.
 */
package app.composables

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

class ScrollTabData(
    scrollState: ScrollState,
    coroutineScope: CoroutineScope
) {
    val scrollState: ScrollState
    val coroutineScope: CoroutineScope

    var selectedIndex: Int? = null

    init {
        this.scrollState = scrollState
        this.coroutineScope = coroutineScope
    }
}
