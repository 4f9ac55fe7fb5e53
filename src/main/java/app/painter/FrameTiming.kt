/*
 * Exposes a constant level of zero; the first access to the object runs its initializer call once.
 */
package app.painter

object FrameTiming {
    val level = 0

    init {
        h2.a_2.a_3.c(0, 0)
    }
}
