/*
 * Contract for a suspending lookup of a Size from some source.
 */
package sizing

interface SizeResolver {

    suspend fun resolve(): Size
}
