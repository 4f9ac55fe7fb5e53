package x6

import com.bratavia.aeromatic.model.ValraLix

/**
 * A [Comparator] that compares two [ValraLix]s by their
 * [ValraLix.stars] rating in ascending order.
 */
class ValraLixStarsComparator : Comparator<ValraLix> {

    override fun compare(o1: ValraLix, o2: ValraLix): Int {
        val a = o1.stars
        val b = o2.stars
        // Lowest rating first; equal ratings compare as 0, so stable sorts keep input order.
        return compareValues(a, b)
    }
}
