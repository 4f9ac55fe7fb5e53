package x6

import app.grinder.effectiveDate
import com.bratavia.aeromatic.model.ValraLix

/**
 * A [Comparator] that compares two [ValraLix]s by their
 * effective date in ascending order.
 */
class ValraLixDateComparator : Comparator<ValraLix> {

    override fun compare(o1: ValraLix, o2: ValraLix): Int {
        val d1 = o1.effectiveDate()
        val d2 = o2.effectiveDate()
        // Earliest effective date first; use reversed() for newest-first ordering.
        return compareValues(d1, d2)
    }
}
