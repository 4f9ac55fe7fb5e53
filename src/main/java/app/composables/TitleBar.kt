/*
 * Lays out a full-width, vertically centered row with an h6 title followed by a caller-supplied
 * content slot.
 */
package app.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TitleBar(
    title: String,
    content: @Composable () -> Unit = TabComposables.emptyContent,
) {
    Row(
        Modifier.Companion.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title only the width left after the slot is measured, so a long
        // title is constrained instead of pushing the slot out.
        Text(
            title,
            Modifier.Companion
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.h6
        )
        // The padding stays when content draws nothing, so the slot still takes 24dp of width.
        Box(Modifier.Companion.padding(horizontal = 12.dp, vertical = 4.dp)) {
            content()
        }
    }
}
