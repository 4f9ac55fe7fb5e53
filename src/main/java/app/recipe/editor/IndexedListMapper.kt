/*
 * Turns a per-item transform into an index lookup; an index outside items throws.
 */
package app.recipe.editor

internal class IndexedListMapper<T, R>(
    private val transform: (T) -> R,
    private val items: List<T>
) : (Int) -> R {
    override fun invoke(index: Int): R {
        val item = items[index]
        return transform(item)
    }
}
