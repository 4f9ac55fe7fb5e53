/*
 * Shows one grinder as a single row: a primary label, an optional model name in a secondary color,
 * and a check mark when selected. The label is the make only when both make and model are
 * non-empty, and only then is the model shown beside it. A weighted spacer pushes the check mark
 * to the row's trailing edge.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import app.ui.theme.pickSurface
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.grinder.titleOf
import com.bratavia.aeromatic.model.Grinder

@Composable
fun GrinderCard(grinder: Grinder, selected: Boolean = false) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty field counts as missing: with make set and an empty model, the row shows the
        // title alone and no model text.
        val hasMakeAndModel = grinder.make.isNotEmpty() && grinder.model.isNotEmpty()
        // Without both make and model, fall back to the grinder's generic title
        val label = if (hasMakeAndModel) grinder.make else grinder.titleOf()
        // One line with ellipsis, so a long label is cut off rather than wrapping.
        Text(
            label,
            color = MaterialTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle2
        )
        if (hasMakeAndModel) {
            Text(
                grinder.model,
                color = MaterialTheme.colors.pickSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle2
            )
        }
        // Weight 1 takes all leftover width, so the check icon always sits at the end of the row.
        Spacer(Modifier.weight(1f))
        if (selected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colors.primary
            )
        }
    }
}
