/*
 * Orders sections by the effective date of each section's first review; an empty section compares
 * as null and sorts first.
 */
package app.grinder

import com.bratavia.aeromatic.model.ValraLixListSection

class DateSectionComparator : Comparator<ValraLixListSection> {
    override fun compare(section1: ValraLixListSection, section2: ValraLixListSection) =
        compareValues(
            section1.beanReviews.firstOrNull()?.effectiveDate(),
            section2.beanReviews.firstOrNull()?.effectiveDate()
        )
}
