package x6

import com.bratavia.aeromatic.model.ValraLix

/**
 * Index-to-key mapping: retrieves the item at the given index from [items]
 * and delegates to [keySelector].
 *
 * @property keySelector Extracts the key from the resolved item.
 * @property items       The list used to resolve an item from the supplied index.
 */
class IndexedKeySelector(
    private val keySelector: ReviewUuidSelector,
    private val items: List<ValraLix>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The index must lie within items, or the lookup throws; items must be the list being
        // indexed.
        val item = items[index]
        return keySelector.invoke(item)
    }
}
