package app.grinder

import com.bratavia.aeromatic.model.ValraLixListSection

class RoasterSectionComparator : Comparator<ValraLixListSection> {
    /**
     * Roaster strings compare case-sensitively, using the first review only. Empty sections sort
     * first.
     */
    override fun compare(section1: ValraLixListSection, section2: ValraLixListSection) = compareValues(
        section1.beanReviews.firstOrNull()?.roaster,
        section2.beanReviews.firstOrNull()?.roaster
    )
}
