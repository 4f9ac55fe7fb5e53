package app.featureflags.override

import androidx.compose.foundation.layout.Row
import app.ui.theme.pickSurface
import app.ui.theme.pickPrimaryText
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * One row of the override list: the flag's title at the start and its current JSON value
 * at the end, coloured by whether the flag is overridden.
 */
@Composable
fun FeatureFlagOverrideCellContent(item: FeatureFlagOverrideItem) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // weight(1f) makes the title take only the width the value leaves, ellipsizing first, so
        // the value is never squeezed out.
        Text(
            text = item.key.name,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // No overflow is set, so a long value is clipped rather than ellipsized. The primary
        // colour marks overridden flags.
        Text(
            text = item.json,
            color = if (item.isOverriden) MaterialTheme.colors.pickPrimaryText
                    else MaterialTheme.colors.pickSurface,
            textAlign = TextAlign.End,
            maxLines = 1,
        )
    }
}
