package app.grinder.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * A cancelled press, as opposed to a release, sends no null here.
 */
suspend fun PointerInputScope.DragSettleCoroutine(onDrag: (Float?) -> Unit)
{
  // A press starts at offset 0; a completed release clears the drag.
  detectTapGestures(
    onPress = {
      onDrag.invoke(0f)
      val released = tryAwaitRelease()
      if (released) onDrag.invoke(null)
    }
  )
}
