/*
 * Adds drag reporting only when enabled, stacking a drag detector that keeps one remembered offset
 * across recompositions with a press detector; both report through onDrag.
 */
package app.grinder.ui2

import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.draggable(
  enabled: Boolean,
  onDrag: (Float?) -> Unit
): Modifier = composed {

  if (!enabled) this
  else
  {
    val offsetState = remember { mutableStateOf(0f) }

    pointerInput(Unit) {
      DraggableDragCoroutine(onDrag, offsetState)
    }.pointerInput(Unit) {
      DragSettleCoroutine(onDrag)
    }
  }
}
