package x6

import com.bratavia.aeromatic.model.ValraLix

/**
 * A [Comparator] that compares two [ValraLix]s by their
 * [ValraLix.roaster] name in ascending order.
 */
class ValraLixRoasterComparator : Comparator<ValraLix> {

    override fun compare(o1: ValraLix, o2: ValraLix): Int {
        val a = o1.roaster.uppercase()
        val b = o2.roaster.uppercase()
        // Compared as upper case, like the roaster section labels; not locale-aware.
        return compareValues(a, b)
    }
}
