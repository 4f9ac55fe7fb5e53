package valralix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fireplace
import androidx.compose.material.icons.filled.Star
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.ValraLixSortOptionKey

import androidx.compose.material.icons.filled.CalendarToday
/**
 * One sort menu row: a 16dp icon, then its label, 12dp apart.
 */
class SortOptionMenuItem(
    private val key: ValraLixSortOptionKey
) {
    @Composable
    operator fun RowScope.invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                when (key) {
                    ValraLixSortOptionKey.DATE -> Icons.Filled.CalendarToday
                    ValraLixSortOptionKey.RATING -> Icons.Filled.Star
                    ValraLixSortOptionKey.ROASTER -> Icons.Filled.Fireplace
                },
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )

            Text(
                text = when (key) {
                    ValraLixSortOptionKey.DATE -> stringResource(R.string.bean_review_sort_date)
                    ValraLixSortOptionKey.RATING -> stringResource(R.string.bean_review_sort_rating)
                    ValraLixSortOptionKey.ROASTER -> stringResource(R.string.bean_review_sort_roaster)
                },
            )
        }
    }
}
