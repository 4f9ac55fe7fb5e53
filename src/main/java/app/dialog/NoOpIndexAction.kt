/*
 * Default index callback that ignores the index and does nothing.
 */
package app.dialog

object NoOpIndexAction : (Int) -> Unit {
    override fun invoke(p1: Int): Unit {
    }
}
