/*
 * Extension helpers pick a review's display name and effective date, sort sections and reviews,
 * and choose a label formatter for each sort option.
 */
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
 * Prefers name, then roaster; null when both are empty.
 */
val ValraLix.displayName: String?
    get() = when {
        name.isNotEmpty() -> name
        roaster.isNotEmpty() -> roaster
        else -> null
    }

/**
 * DateSectionComparator sorts by this; DateLabelFormatter repeats the same fallback inline.
 */
fun ValraLix.effectiveDate() = roastDate ?: creationDate.toLocalDate()

/**
 * Comparators sort ascending with empty sections first, and descending reverses the whole list, so
 * empty sections then come last.
 */
fun List<ValraLixListSection>.sortSections(
    sortOption: ValraLixSortOptionKey,
    ascending: Boolean
) = when (sortOption) {
    ROASTER -> sortedWith(RoasterSectionComparator())
    RATING -> sortedWith(RatingSectionComparator())
    DATE -> sortedWith(DateSectionComparator())
}.let {
    if (ascending) it else it.reversed()
}

/**
 * Reviews are always ordered by effective date; the sort option only affects direction.
 */
fun List<ValraLix>.sortReviews(
    sortOption: ValraLixSortOptionKey,
    ascending: Boolean
) = sortedWith { obj1, obj2 ->
    compareValues(obj1.effectiveDate(), obj2.effectiveDate())
}.let {
    // oldest first only for an ascending sort by date, otherwise newest first
    if (ascending && sortOption == DATE) it else it.reversed()
}

fun ValraLixSortOptionKey.labelFormatterFor(
    dateFormatter: DateTimeFormatter, application: Application
) = when (this) {
    ROASTER -> RoasterLabelFormatter(application)
    RATING -> StarsLabelFormatter(application)
    DATE -> DateLabelFormatter(dateFormatter)
}
