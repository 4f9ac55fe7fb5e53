/*
 * Wraps a selection callback as a no-argument function that passes the stored index on only when
 * shouldInvoke is true.
 */
package app.dialog

class ConditionalCallback(
    val shouldInvoke: Boolean,
    val onSelected: (Int) -> Unit,
    val selectedIndex: Int
) : () -> Unit {
    override fun invoke() {
        // 如果应该执行回调，则调用onSelected
        if (shouldInvoke) {
            // 使用索引调用选中回调
            onSelected.invoke(selectedIndex)
        }
    }
}
