/*
 * Labels a review with its roast date, or its converted creation date when that is null, using the
 * formatter.
 */
package app.grinder

import app.util2.toLocalDate
import com.bratavia.aeromatic.model.ValraLix
import java.time.format.DateTimeFormatter

class DateLabelFormatter(private val formatter: DateTimeFormatter) :
    (ValraLix) -> String {
    override fun invoke(review: ValraLix): String =
        formatter.format(review.roastDate ?: review.creationDate.toLocalDate())
}
