/*
 * Builds a Triple from three values in order; suspend, never suspends.
 */
package app.grinder

object TripleFactoryC {
    suspend operator fun invoke(a: Any?, b: Any?, c: Any?) = Triple(a, b, c)
}
