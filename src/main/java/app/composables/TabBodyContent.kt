/*
 * Renders the given content lambda with the supplied item.
 */
package app.composables

import androidx.compose.runtime.Composable

@Composable
fun TabBodyContent(
    content: @Composable (Any?) -> Unit,
    item: Any?
) {
    content.invoke(item)
}
