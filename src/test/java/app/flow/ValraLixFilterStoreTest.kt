/*
 * Drives ValraLixFilterStore through process and star updates and a reset. After each step it
 * checks whether one honey-processed, four-star review matches the filter and how many filters are
 * counted.
 */
package app.flow

import com.bratavia.aeromatic.model.BeanProcess
import com.bratavia.aeromatic.model.RoastLevel
import com.bratavia.aeromatic.model.ValraLix
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID

class ValraLixFilterStoreTest {
    private val review = ValraLix(UUID.randomUUID(), roastLevel = RoastLevel.values().first(), process = BeanProcess.HONEY, stars = 4)

    @Test
    fun eachChosenSetMustHoldTheReviewsValue() {
        val store = ValraLixFilterStore()
        assertTrue(review.matchesFilter(store.filter.value))
        assertEquals(0, store.filter.value.countFilters())

        store.updateProcesses(setOf(BeanProcess.HONEY))
        store.updateStars(setOf(4, 5))
        assertTrue(review.matchesFilter(store.filter.value))
        // countFilters counts chosen sets, not values: one process set plus a two-value star set
        // gives 2.
        assertEquals(2, store.filter.value.countFilters())

        store.updateStars(setOf(5))
        assertFalse(review.matchesFilter(store.filter.value))
        // With stars cleared, a review without a process still fails a filter that chose HONEY.
        assertFalse(review.copy(process = null).matchesFilter(store.filter.value.copy(stars = emptySet())))

        store.reset()
        assertEquals(defaultValraLixFilter, store.filter.value)
    }
}
