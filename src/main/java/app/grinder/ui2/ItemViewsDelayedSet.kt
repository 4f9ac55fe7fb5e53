/*
 * Blocks the calling thread for 100 ms, then sets visibleState to true.
 */
package app.grinder.ui2

import androidx.compose.runtime.MutableState

fun ItemViewsDelayedSet(visibleState: MutableState<Boolean>)
{
  Thread.sleep(100L)
  visibleState.value = true
}
