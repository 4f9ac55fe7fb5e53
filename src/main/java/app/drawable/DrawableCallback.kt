package app.drawable

import android.graphics.drawable.Drawable

/**
 * Callback that tracks invalidation of the painter's drawable and schedules its frames on the main thread.
 */
class DrawableCallback(
  val owner: DrawablePainter
) : Drawable.Callback {
  override fun invalidateDrawable(who: Drawable) {
    // Changing this counter invalidates state read in onDraw; the size is re-read because it can
    // change between frames.
    owner.alpha.value++
    owner.size.value = DrawableUtils.intrinsicSizeOf(owner.drawable)
  }

  override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
    // Drawables schedule in uptime milliseconds, the same base postAtTime expects.
    DrawableUtils.mainHandler.value.postAtTime(what, time)
  }

  override fun unscheduleDrawable(who: Drawable, what: Runnable) {
    DrawableUtils.mainHandler.value.removeCallbacks(what)
  }
}
