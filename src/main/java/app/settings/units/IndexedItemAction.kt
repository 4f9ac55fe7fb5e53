package app.settings.units

/** Passes the item at the given index to [action]. */
class IndexedItemAction<T>(
    private val action: (T) -> Unit,
    private val items: List<T>
) : (Int) -> Unit {
    /**
     * Index must be within items, or the lookup throws before action runs.
     */
    override fun invoke(index: Int) {
        action(items[index])
    }
}
