/*
 * Holds the composable content lambdas that the filter chips and the clear-all button use: a star
 * icon for rating chips and the clear-all label text.
 */
package app.valralix.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.starColor
import com.bratavia.aeromatic.R

val RatingStarContent: @Composable (RatingLevel) -> Unit = { rating ->
    if (rating != RatingLevel.UNRATED) {
        Icon(
            imageVector = Icons.Default.Star,
            contentDescription = stringResource(
                id = R.string.bean_review_rating_star,
            ),
            tint = MaterialTheme.colors.starColor,
        )
    }
}

/**
 * The RowScope receiver matches the content slot of TextButton, which is where ResetFilterButton
 * uses it.
 */
val ClearAllButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.filter_panel_clear_all))
}
