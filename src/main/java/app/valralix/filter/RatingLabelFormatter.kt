/*
 * Maps each rating level to the string resource for its label. Because the when is used as a
 * value, it must cover every RatingLevel, so a new level needs a label here before it compiles.
 */
package app.valralix.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R

val RatingLabelFormatter: @Composable (RatingLevel) -> String = { rating ->
    val id = when (rating) {
        RatingLevel.UNRATED -> R.string.bean_review_rating_none
        RatingLevel.LOW -> R.string.bean_review_rating_low
        RatingLevel.MEDIUM -> R.string.bean_review_rating_medium
        RatingLevel.HIGH -> R.string.bean_review_rating_high
    }
    stringResource(id = id)
}
