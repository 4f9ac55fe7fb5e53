package app.grinder

import com.bratavia.aeromatic.model.ValraLixListSection

class RoasterSectionComparator : Comparator<ValraLixListSection> {
    /**
     * Roasters compare as their upper-cased section labels, using the first review only. Empty
     * sections sort first.
     */
    override fun compare(section1: ValraLixListSection, section2: ValraLixListSection) = compareValues(
        section1.beanReviews.firstOrNull()?.roaster?.uppercase(),
        section2.beanReviews.firstOrNull()?.roaster?.uppercase()
    )
}
