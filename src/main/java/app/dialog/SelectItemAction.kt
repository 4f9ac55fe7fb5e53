/*
 * Row click handler: with confirm on, it first clears the host's controller, then hands its index
 * and item to trigger.
 */
package app.dialog

class SelectItemAction<T>(
    private val hasConfirm: Boolean,
    private val eventSource: DialogListHost,
    private val trigger: (Int, T) -> Unit,
    private val index: Int,
    private val text: T
) : () -> Unit {
    override fun invoke() {
        if (hasConfirm) {
            eventSource.getController().clear(null)
        }
        trigger(index, text)
    }
}
