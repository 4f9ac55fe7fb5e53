package app.grinder

import app.grinder.ui2.alignedTickSpacing
import app.grinder.ui2.tickSpacings
import com.bratavia.aeromatic.model.CharacterMode
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderRange
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.GrinderUnit
import com.bratavia.aeromatic.model.GrinderUnitLabel
import com.bratavia.aeromatic.model.GrinderUnitRange
import org.junit.Assert.assertEquals
import org.junit.Test

class GrinderScaleTest {

    private fun setting(vararg values: Int) = GrinderSetting(values.toList())

    // Rotations 0..3 of ten numbers each: a setting's position is rotation * 10 + number.
    private val grinder = Grinder.new().copy(
        units = listOf(GrinderUnit(GrinderUnitLabel.ROTATION, 0, 3), GrinderUnit(GrinderUnitLabel.NUMBER, 0, 9)),
        range = GrinderRange(
            grinder = GrinderUnitRange(setting(0, 0), setting(3, 9)),
            aeropress = GrinderUnitRange(setting(1, 0), setting(3, 0)),
        ),
    )

    @Test
    fun aSettingsPositionOnTheScaleLeadsBackToIt() {
        for (position in 0..39) {
            val value = grinder.settingFromSteps(position, clamp = true)
            assertEquals(setting(position / 10, position % 10), value)
            assertEquals(position, grinder.positionOf(value, clamp = true))
        }
        // Clamped, a position past the range gives the range's end; unclamped it runs on.
        assertEquals(setting(3, 9), grinder.settingFromSteps(45, clamp = true))
        assertEquals(setting(4, 5), grinder.settingFromSteps(45, clamp = false))
        // Halfway on the scale is halfway through the AeroPress range.
        assertEquals(setting(2, 0), settingForScale(grinder, 0.5))
    }

    @Test
    fun rangesAreKeptInsideTheGrindersUnits() {
        assertEquals(setting(3, 9), grinder.normalizeSetting(setting(7, 12, 4)))
        assertEquals(setting(2, 0), grinder.normalizeSetting(setting(2)))
        val widened = grinder.copy(range = GrinderRange(GrinderUnitRange(setting(-1, 0), setting(5, 20)), grinder.range.aeropress))
        assertEquals(GrinderUnitRange(setting(0, 0), setting(3, 9)), widened.withNormalizedRange().range.grinder)
    }

    @Test
    fun tickSpacingIsAWholeNumberOfIncrementsThatDividesTheUnit() {
        val digits = GrinderUnit(GrinderUnitLabel.NUMBER, 0, 9)
        // 7.3 steps rounds up to 8 (four increments of 2); 4 does not divide the ten values but 5 does.
        assertEquals(10, alignedTickSpacing(7.3, 2, grinder, digits))
        assertEquals(8, alignedTickSpacing(7.3, 2, grinder, digits.copy(maximum = 11)))
        // A range of 1000 clicks holds no more than a hundred ticks.
        val clicks = Grinder.new().copy(range = GrinderRange(GrinderUnitRange(setting(0), setting(1000)), grinder.range.aeropress))
        assertEquals(listOf(10), clicks.tickSpacings())
    }

    @Test
    fun aLabelledUnitShowsItsMarkAndABlankBetweenTwoMarksAsADotBetweenThem() {
        val marks = GrinderUnit(GrinderUnitLabel.NUMBER, 0, 4, characters = "F M C", characterMode = CharacterMode.FULL)
        assertEquals("C", setting(0).formatSetting(listOf(marks), "."))
        assertEquals("m.c", setting(1).formatSetting(listOf(marks), "."))
    }
}
