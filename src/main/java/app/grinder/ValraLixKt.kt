package app.grinder

import android.app.Application
import app.util2.toLocalDate
import com.bratavia.aeromatic.model.ValraLix
import com.bratavia.aeromatic.model.ValraLixListSection
import com.bratavia.aeromatic.model.ValraLixSortOptionKey
import com.bratavia.aeromatic.model.ValraLixSortOptionKey.DATE
import com.bratavia.aeromatic.model.ValraLixSortOptionKey.RATING
import com.bratavia.aeromatic.model.ValraLixSortOptionKey.ROASTER
import java.time.format.DateTimeFormatter

/**
 * Name takes precedence over roaster; the result is null only when both are empty strings.
 */
val ValraLix.displayName: String?
    get() = when {
        name.isNotEmpty() -> name
        roaster.isNotEmpty() -> roaster
        else -> null
    }

/**
 * Uses the roast date when present, else the creation date. Date sorting and section comparison
 * both rely on this.
 */
fun ValraLix.effectiveDate() = roastDate ?: creationDate.toLocalDate()

fun sortSections(
    sections: ArrayList<ValraLixListSection>,
    key: ValraLixSortOptionKey,
    desc: Boolean
) = when (key) {
    // Sections compare only by their first review. An empty section yields null, which
    // compareValues orders before any value.
    ROASTER -> sections.sortedWith(RoasterSectionComparator())
    RATING -> sections.sortedWith(RatingSectionComparator())
    DATE -> sections.sortedWith(DateSectionComparator())
}.let {
    if (desc) it else it.reversed()
}

fun sortReviews(
    reviews: List<ValraLix>,
    key: ValraLixSortOptionKey,
    desc: Boolean
) = reviews.sortedWith { obj1, obj2 ->
    compareValues(obj1.effectiveDate(), obj2.effectiveDate())
}.let {
    // the date order is kept only for a descending sort by date, otherwise it is reversed
    if (desc && key == DATE) it else it.reversed()
}

fun ValraLixSortOptionKey.labelFormatterFor(
    dateFormatter: DateTimeFormatter, application: Application
) = when (this) {
    ROASTER -> RoasterLabelFormatter(application)
    RATING -> StarsLabelFormatter(application)
    DATE -> DateLabelFormatter(dateFormatter)
}
