/*
 * Shows content(item) as multi-line DisplayText in a box padded 10 dp horizontally and 16 dp
 * vertically, aligned top-start. Being a ColumnScope extension, it can be called only inside a
 * Column.
 */
package app.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.TabContent(
    content: LeafContent,
    item: Any?
) {
    Box(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        DisplayText(text = content(item), multipleLines = true)
    }
}
