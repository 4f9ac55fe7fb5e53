/*
 * Renders ReadOnlyGrinderComposable for a dot-and-step grinder and checks that the band labelled
 * AeroPress lines up with the scale labels of its range's ends. shown is a state, so the same
 * composition recomposes for each range. Each pass waits for idle, then compares the bounds of the
 * band's parent layout with the label centres.
 */
package app.grinder

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.grinder.ui2.ReadOnlyGrinderComposable
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderRange
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.GrinderUnit
import com.bratavia.aeromatic.model.GrinderUnitLabel
import com.bratavia.aeromatic.model.GrinderUnitRange
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AeropressBandTest {
    /**
     * Not a rule itself: it runs inside the RuleChain below, so the activity is registered before
     * this rule launches it.
     */
    private val compose = createComposeRule()

    // The compose rule's activity isn't in the app's manifest; Robolectric is told of it first.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            val context = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * Builds a setting from one value per unit, in the order of the grinder's units.
     */
    private fun setting(vararg values: Int) = GrinderSetting(values.toList())

    /** The x of a whole dot's label on the scale. */
    private fun labelX(dot: Int) = compose.onNodeWithText("$dot").fetchSemanticsNode().boundsInRoot.center.x

    // Dots 0..20 with four steps each; the scale runs from 20 (coarser, left) to 0 (finer, right).
    @Test
    fun theAeropressBandRunsBetweenItsRangesMarks() {
        // The grinder spans dots 0..20, each with a step unit of 0..3.
        val grinder = Grinder.new().copy(
            units = listOf(GrinderUnit(GrinderUnitLabel.DOT), GrinderUnit(GrinderUnitLabel.STEP, 0, 3)),
            range = GrinderRange(GrinderUnitRange(setting(0, 0), setting(20, 0)), GrinderUnitRange(setting(6, 0), setting(12, 0))),
        )
        val shown = mutableStateOf(grinder)
        compose.setContent { ReadOnlyGrinderComposable(shown.value) }
        // Two ranges are tried, 6..12 and the wider 4..14, on the same composition.
        for ((start, end) in listOf(6 to 12, 4 to 14)) {
            shown.value = grinder.copy(range = GrinderRange(grinder.range.grinder, GrinderUnitRange(setting(start, 0), setting(end, 0))))
            compose.waitForIdle()
            // The band's bounds are taken from the layout parent of its "AeroPress" text, not from
            // the text node.
            val band = compose.onNodeWithText("AeroPress").fetchSemanticsNode().layoutInfo.parentInfo!!.coordinates.boundsInRoot()
            // The scale is coarser to the left, so the range's end sits at the band's left edge;
            // for 6..12 that is the x of label "12". The 1.5 px tolerance allows for rounding.
            assertEquals(labelX(end), band.left, 1.5f)
            assertEquals(labelX(start), band.right, 1.5f)
        }
    }
}
