package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

/**
 * Utilities for supporting [Drawable] and [DrawablePainter] in compose.
 */
object DrawableUtils {
  private class MainHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
      return Handler(Looper.getMainLooper())
    }
  }

  /**
   * Created without locking on first access; the handler always targets the main looper, whatever
   * thread posts.
   */
  val mainHandler = lazy(mode = LazyThreadSafetyMode.NONE, MainHandlerFactory())

  fun intrinsicSizeOf(drawable: Drawable): Size {
    return when {
      // Only return a finite size if the drawable has an intrinsic size.
      drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0 -> {
        Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
      }
      // Otherwise, return the unspecified size.
      else -> Size.Unspecified
    }
  }
}
