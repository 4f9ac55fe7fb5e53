package x6

/**
 * Index-to-value mapping: retrieves the item at the given index from [items]
 * and delegates to [keySelector], which always yields `null`.
 *
 * @property keySelector Delegate applied to the resolved item.
 * @property items       Backing list of items to map indices to values.
 */
class IndexedNullKeySelector(
    private val keySelector: NullKeySelector,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The lookup still runs, so an out-of-range index throws even though the result is null.
        val item = items[index]
        return keySelector.invoke(item)
    }
}
