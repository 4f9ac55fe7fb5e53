/*
 * Labels a review with its roaster upper-cased, or with a string resource when the roaster is
 * empty.
 */
package app.grinder

import android.content.Context
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.ValraLix

class RoasterLabelFormatter(private val context: Context) : (ValraLix) -> String {
    override fun invoke(review: ValraLix): String = review.roaster.uppercase().ifEmpty {
        context.getString(R.string.bean_review_no_roaster)
    }
}
