package com.bratavia.aeromatic

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import app.subscription.TestBilling
import com.revenuecat.purchases.Purchases

/**
 * On the subscription screen (the premium gate): OK to the stand-in billing's "no packages" message,
 * then, with billing set to paid by this test code, Restore purchases and OK, as a user who has paid
 * would. Buttons are clicked by their action, since some lie below Robolectric's small screen.
 */
fun AndroidComposeTestRule<*, MainActivity>.passThePremiumGate() {
    fun text(id: Int) = activity.getString(id)
    fun waitFor(text: String) = waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    fun click(text: String) {
        waitUntil(10_000) { onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        onAllNodes(hasText(text) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitForIdle()
    }
    waitFor(text(R.string.subscription_title))
    click(text(R.string.dialog_ok))
    Purchases.sharedInstance = TestBilling(paid = true)
    click(text(R.string.subscription_action_restore_purchases))
    waitFor(text(R.string.subscription_restore_success_title))
    click(text(R.string.dialog_ok))
}
