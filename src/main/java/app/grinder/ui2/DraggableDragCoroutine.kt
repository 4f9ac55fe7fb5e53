/*
 * Reports a horizontal drag as a running x offset: zero at start, the sum of x deltas while
 * moving, and null at end or cancel.
 */
package app.grinder.ui2

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.DraggableDragCoroutine(
  onDrag: (Float?) -> Unit,
  offsetState: MutableState<Float>
)
{
  val onDragStart: (Offset) -> Unit = {
    offsetState.value = 0f
    onDrag.invoke(offsetState.value)
  }
  val onDragCancel: () -> Unit = { onDrag.invoke(null) }
  val onDragStop: () -> Unit = { onDrag.invoke(null) }
  // Marks each change consumed before adding its x delta; deltas 5 then -2 report 5 then 3.
  val onDragChange: (PointerInputChange, Offset) -> Unit =
    { change: PointerInputChange, dragAmount: Offset ->

      change.consume()
      offsetState.value += dragAmount.x
      onDrag.invoke(offsetState.value)
    }

  detectDragGestures(
    onDragStart = onDragStart,
    onDragEnd = onDragStop,
    onDragCancel = onDragCancel,
    onDrag = onDragChange
  )
}
