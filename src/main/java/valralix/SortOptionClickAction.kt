/*
 * Click callback for one sort option: it reports its fixed key to the selection handler, then
 * calls the dismiss callback, always in that order.
 */
package valralix

import com.bratavia.aeromatic.model.ValraLixSortOptionKey

class SortOptionClickAction(
    private val onSortSelected: (ValraLixSortOptionKey) -> Unit,
    private val key: ValraLixSortOptionKey,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSortSelected(key)
        onDismiss()
    }
}
