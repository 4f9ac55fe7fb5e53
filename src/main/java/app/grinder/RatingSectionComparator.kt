/*
 * Orders sections by the star count of each section's first review; an empty section yields null
 * and sorts first.
 */
package app.grinder

import com.bratavia.aeromatic.model.ValraLixListSection

class RatingSectionComparator : Comparator<ValraLixListSection> {
    override fun compare(section1: ValraLixListSection, section2: ValraLixListSection) =
        compareValues(
            section1.beanReviews.firstOrNull()?.stars,
            section2.beanReviews.firstOrNull()?.stars
        )
}
