/*
 * TextPaint with anti-aliasing that keeps the last brush, shadow and text decoration it was given.
 * It pushes them to the Android paint only when a different non-null value arrives, so null or
 * repeated values leave the paint untouched. applyBrush works through paintDelegate, which is
 * built from this paint.
 */
package textpaint

import android.text.TextPaint

/**
 * A TextPaint implementation that can apply Compose brush / shadow and tracks decoration state.
 */
internal class SpanTextPaint(density: Float) : TextPaint(ANTI_ALIAS_FLAG) {
    init {
        this.density = density
    }

    @JvmField
    var brush: b1.g_2? = null
    @JvmField
    val paintDelegate = z0.f_2(this)

    @JvmField
    var textDecoration: g2.i_2 = g2.i_2.b
    @JvmField
    var shadow: z0.v0_2 = z0.v0_2.d

    fun applyBrush(brush: z0.p_2?, size: Long, alpha: Float) {
        when {
            (brush is z0.y0_2 && brush.a != z0.v_2.h) ||
                (brush is z0.u0_2 && size != y0.g_2.c) -> {
                // A NaN alpha keeps the delegate's current i() value; any other alpha goes through
                // a2.d_2.z with bounds 0 and 1.
                brush.a(
                    if (alpha.isNaN()) paintDelegate.i() else a2.d_2.z(alpha, 0f, 1f),
                    size, paintDelegate,
                )
            }
            // A null brush is passed on as f(null); a non-null brush that fails both checks above
            // is ignored.
            brush == null -> paintDelegate.f(null)
        }
    }

    fun setBrush(brush: b1.g_2?) {
        if (brush == null) return
        if (this.brush != brush) {
            this.brush = brush
            if (brush == b1.i_2.a) {
                paintDelegate.w(0)
            } else {
                // Only b1.j gets these extra delegate calls; any other brush just replaces the
                // stored field.
                when (brush) {
                    is b1.j -> {
                        paintDelegate.w(1)
                        paintDelegate.v(brush.a)
                        paintDelegate.u(brush.b)
                        paintDelegate.t(brush.d)
                        paintDelegate.s(brush.c)
                        paintDelegate.r(null)
                    }
                    else -> {}
                }
            }
        }
    }

    fun setShadow(shadow: z0.v0_2?) {
        if (shadow == null) return
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == z0.v0_2.d) {
                this.clearShadowLayer()
            } else {
                // A radius of 0 would make setShadowLayer remove the shadow, so 0 becomes
                // Float.MIN_VALUE to keep a sharp shadow; the next two arguments are the x and y
                // offsets.
                this.setShadowLayer(
                    if (this.shadow.c == 0f) Float.MIN_VALUE else this.shadow.c,
                    y0.c_2.d(this.shadow.b), y0.c_2.e(this.shadow.b),
                    a1.k_2.w(this.shadow.a),
                    )
            }
        }
    }

    fun setTextDecoration(decoration: g2.i_2?) {
        if (decoration == null) return
        if (this.textDecoration != decoration) {
            this.textDecoration = decoration
            // Both flags are recomputed on every change, so a flag set by the previous decoration
            // is cleared when a() returns false for the new one.
            this.isUnderlineText = textDecoration.a(g2.i_2.c)
            this.isStrikeThruText = textDecoration.a(g2.i_2.d)
        }
    }
}
