/*
 * Ignores index and item; Any? lets it default for any item type.
 */
package app.dialog

object NoOpItemAction : (Int, Any?) -> Unit {
    override fun invoke(p1: Int, p2: Any?): Unit {
    }
}
