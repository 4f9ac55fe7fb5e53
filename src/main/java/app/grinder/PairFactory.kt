/*
 * Wraps two values into a Pair, in order; suspend, yet never suspends.
 */
package app.grinder

object PairFactory {
    suspend operator fun invoke(a: Any?, b: Any?) = Pair(a, b)
}
