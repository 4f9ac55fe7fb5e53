package app.dialog

import androidx.compose.runtime.Composable

/**
 * 对话框选项内容
 *
 * 委托给 [ListItemRow] 来渲染具体的列表项。
 *
 * @param text 文本内容
 * @param onValueChange 值变化回调
 */
@Composable
fun DialogOptionsContent(
    text: String,
    textResId: Int,
    enabled: Boolean,
    checked: Boolean,
    onValueChange: (Int) -> Unit
) {
    // 委托给 ListItemRow 来渲染列表项
    ListItemRow(
        text,
        textResId,
        checked,
        enabled,
        onValueChange
    )
}
