package app.painter

import android.os.SystemClock
import androidx.compose.ui.platform.m2_2
import c1.c_2
import z0.w_2

/**
 * Fades fromPainter out and toPainter in over durationMillis. The clock starts on the first draw,
 * not at construction.
 */
class CrossfadePainter(
        private var fromPainter: c_2?,
        private val toPainter: c_2?,
        private val contentScale: m1.f_2,
        private val durationMillis: Int,
        private val reverse: Boolean,
        private val allowPartial: Boolean
) : c_2() {
    private val alpha = a2.d_2.h0(1f)
    private val colorFilter = a2.d_2.h0<w_2?>(null)

    private val frameCount = a2.d_2.h0(0)
    private var finished = false
    private var startTime = -1L

    /**
     * Stores the alpha so every later draw multiplies both fade alphas by it. Returning true
     * reports it as handled here.
     */
    override fun c(alpha: Float): Boolean {
        this.alpha.value= alpha
        return true
    }

    override fun e(colorFilter: w_2?): Boolean {
        this.colorFilter.value= colorFilter
        return true
    }

    /**
     * Unspecified only if a painter lacks a size and partial sizes are not allowed. Example:
     * 100x40 and 60x80 give 100x80.
     */
    override fun h(): Long {
        val fromSize = fromPainter?.h() ?: y0.g_2.b
        val toSize = toPainter?.h() ?: y0.g_2.b
        return when {
            // At least one of the sizes is unspecified.
            fromSize == y0.g_2.c || toSize == y0.g_2.c -> {
                when {
                    // If partial is allowed use whichever size is specified.
                    allowPartial && fromSize != y0.g_2.c -> fromSize
                    allowPartial && toSize != y0.g_2.c -> toSize
                    else -> y0.g_2.c
                }
            }
            // Both sizes are defined, return the biggest.
            else -> y0.h_2.a(
                    Math.max(y0.g_2.d(fromSize), y0.g_2.d(toSize)),
                    Math.max(y0.g_2.b(fromSize), y0.g_2.b(toSize))
            )
        }
    }

    private fun drawWithFade(drawScope: b1.f_2, painter: c_2?, newAlpha: Float) {
        // Draw nothing if the painter is null, or the alpha is less than or equal to 0.
        if (painter == null || newAlpha <= 0f) return

        val painterSize = drawScope.j()
        val srcSize = painter.h()

        // If both the src and dst sizes are defined and not zero, compute the scale.
        val dstSize = if (srcSize != y0.g_2.c
                && !y0.g_2.e(srcSize)
                && painterSize != y0.g_2.c
                && !y0.g_2.e(painterSize)
        ) {
            // Scales the source to the destination with contentScale. Zero or unspecified sizes
            // fall back to the destination size.
            val scale = contentScale.a(srcSize, painterSize)
            m2_2.g(srcSize, scale)
        } else painterSize

        if (painterSize != y0.g_2.c && !y0.g_2.e(painterSize)) {
            // Compute the offset such that the content is centered inside the provided painter size.
            val dx = (y0.g_2.d(painterSize) - y0.g_2.d(dstSize)) / 2f
            val dy = (y0.g_2.b(painterSize) - y0.g_2.b(dstSize)) / 2f
            drawScope.E0().a.c(dx, dy, dx, dy)
            painter.g(drawScope, dstSize, newAlpha, colorFilter.value)
            // Undoes the offset above so the next painter drawn in i() starts from the same
            // origin.
            drawScope.E0().a.c(-dx, -dy, -dx, -dy)
        } else {
            painter.g(drawScope, dstSize, newAlpha, colorFilter.value)
        }
    }

    override fun i(drawScope: b1.f_2) {
        // If we already finished the transition once, do not try to compute the alpha again.
        if (finished) {
            drawWithFade(drawScope, toPainter, alpha.value)
            return
        }

        val now = SystemClock.uptimeMillis()
        // -1 means no frame has been drawn yet.
        if (startTime == -1L) {
            startTime = now
        }

        // Linear progress of the transition, clamped to [0, 1] for the alphas.
        val rawFraction = (now - startTime).toFloat() / durationMillis
        val fraction = a2.d_2.z(rawFraction, 0f, 1f)

        // Example: alpha 1 and fraction 0.25 give toAlpha 0.25. fromAlpha is 0.75 when reversing,
        // else it stays at 1.
        val toAlpha = alpha.value * fraction
        val fromAlpha = if (reverse) {
            alpha.value - toAlpha
        } else {
            alpha.value
        }

        // If the elapsed fraction is >= 1f we consider the animation as completely finished.
        finished = rawFraction >= 1f

        // Draw the "from" and "to" drawables with the "from" and "to" alphas.
        drawWithFade(drawScope, fromPainter, fromAlpha)
        drawWithFade(drawScope, toPainter, toAlpha)

        // If the transition is finished we can cleanup from the painter
        if (finished) {
            // Releases the old painter. Later frames take the early return and draw only
            // toPainter.
            fromPainter = null
        } else {
            // Changes only while the fade is running.
            frameCount.value = frameCount.value + 1
        }
    }
}
