/*
 * Adapts an Android Drawable into a Compose Painter: alpha, color filter and layout direction are
 * forwarded to the drawable, and onDraw paints it onto the native canvas at the draw size. The
 * remember lifecycle attaches the lazily created DrawableCallback and starts any Animatable when
 * remembered, and reverses this when forgotten or abandoned. Each invalidation bumps the alpha
 * counter, which onDraw reads, so Compose redraws the painter.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * [Painter] that draws a [Drawable] and drives its animation.
 */
class DrawablePainter(
  val drawable: Drawable
) : Painter(), RememberObserver {
  /**
   * Invalidation counter rather than opacity; its value is never used, only read.
   */
  val alpha = mutableStateOf(0)
  val size: MutableState<Size> = mutableStateOf(DrawableUtils.intrinsicSizeOf(drawable))
  val callback by lazy { DrawableCallback(this) }

  init {
    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
      drawable.setBounds(
        0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight
      )
    }
  }

  override fun onAbandoned() {
    onForgotten()
  }

  override fun onForgotten() {
    (drawable as? Animatable)?.stop()

    drawable.setVisible(false, false)
    drawable.callback = null
  }

  override fun onRemembered() {
    // The callback is set before the drawable becomes visible, so frames scheduled by the restart
    // reach the main handler.
    drawable.callback = callback
    drawable.setVisible(true, true)
    (drawable as? Animatable)?.start()
  }

  override fun applyAlpha(alpha: Float): Boolean {
    // Maps 0f to 1f onto 0 to 255, e.g. 0.5f gives 127.5, rounded to 128.
    drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
    return true
  }

  override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
    drawable.colorFilter = colorFilter?.asAndroidColorFilter()
    return true
  }

  override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
    val newLayoutDirection = when (layoutDirection) {
      LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
      LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
    }
    drawable.setLayoutDirection(newLayoutDirection)
    return true
  }

  override val intrinsicSize: Size
    get() = size.value

  override fun DrawScope.onDraw() {

    // Reading this state ensures we redraw when the drawable is invalidated.
    alpha.value
    // Here size is the DrawScope's size, so the drawable is stretched to the draw area.
    drawable.setBounds(
      0, 0, size.width.roundToInt(), size.height.roundToInt()
    )
    val canvas = this.drawContext.canvas
    try {
      canvas.save()
      drawable.draw(canvas.nativeCanvas)
    } finally {
      canvas.restore()
    }
  }
}
