/*
 * Default item predicate that reports every list index as enabled.
 */
package app.dialog

object AlwaysEnabledPredicate : (Int) -> Boolean {
    override fun invoke(p1: Int): Boolean = true
}
