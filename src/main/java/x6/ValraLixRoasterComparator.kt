package x6

import com.bratavia.aeromatic.model.ValraLix

/**
 * A [Comparator] that compares two [ValraLix]s by their
 * [ValraLix.roaster] name in ascending order.
 */
class ValraLixRoasterComparator : Comparator<ValraLix> {

    override fun compare(o1: ValraLix, o2: ValraLix): Int {
        val a = o1.roaster
        val b = o2.roaster
        // Uses natural compareTo ordering; for strings this is case-sensitive and not
        // locale-aware.
        return compareValues(a, b)
    }
}
