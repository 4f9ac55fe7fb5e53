package app.subscription

import org.junit.Assert.assertEquals
import org.junit.Test

class SubscriptionReasonTest {

    @Test
    fun restoreReopensTheScreenAskedFor() {
        // After a restore SubscriptionRoute opens add_recipe for ordinal 1 and add_bean_review for ordinal 4.
        assertEquals(SubscriptionReason.ADD_RECIPE, SubscriptionReason.values()[1])
        assertEquals(SubscriptionReason.ADD_BEAN_REVIEW, SubscriptionReason.values()[4])
    }
}
