/*
 * Labels a review by its star count, choosing a string resource for each case.
 */
package app.grinder

import android.content.Context
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.ValraLix

class StarsLabelFormatter(private val context: Context) : (ValraLix) -> String {
    override fun invoke(review: ValraLix): String = when (review.stars) {
        // Zero gets the no-rating text; 1 uses the singular form and any other value, such as 3,
        // the plural form, each formatted with the count.
        0 -> context.getString(R.string.bean_review_no_rating)
        1 -> context.getString(R.string.bean_review_rating_stars_singular, review.stars)
        else -> context.getString(R.string.bean_review_rating_stars_plural, review.stars)
    }
}
