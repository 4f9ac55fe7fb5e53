/*
 * Turns base-unit amounts (Celsius, grams, milliliters) into display text. Each format method
 * converts the amount to the chosen unit through the injected UnitConverter and then picks a style
 * by unit. Grams, milliliters and degrees go through formatNumber with at most one decimal.
 * Scoops, tablespoons and fluid ounces go through formatFraction, which writes quarters or halves
 * as fraction characters. Both helpers can wrap the text in a singular or plural string resource.
 */
package app.support

import android.app.Application
import androidx.annotation.StringRes
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.TemperatureUnit
import com.bratavia.aeromatic.model.WaterAmountUnit
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt

class UnitFormatterImpl(
    val unitConverter: UnitConverter,
    val application: Application,
) : UnitFormatter {
    override fun formatTemperature(
        amount: Double,
        unit: TemperatureUnit,
        withUnit: Boolean,
    ): String {
        // The Celsius input is rounded to a whole degree, with ties going to even under Math.rint,
        // and one resource serves as both singular and plural.
        val converted = unitConverter.fromCelsius(amount, unit)
        return when (unit) {
            TemperatureUnit.CELSIUS -> formatNumber(
                amount = Math.rint(converted),
                withUnit = withUnit,
                singular = R.string.unit_format_degrees_celsius,
                plural = R.string.unit_format_degrees_celsius)
            TemperatureUnit.FAHRENHEIT -> formatNumber(
                amount = Math.rint(converted),
                withUnit = withUnit,
                singular = R.string.unit_format_degrees_fahrenheit,
                plural = R.string.unit_format_degrees_fahrenheit)
        }
    }

    override fun formatCoffee(
        amount: Double,
        unit: CoffeeAmountUnit,
        withUnit: Boolean,
    ): String {
        val converted = unitConverter.fromGrams(amount, unit)
        return when (unit) {
            CoffeeAmountUnit.GRAMS -> formatNumber(
                amount = converted,
                withUnit = withUnit,
                singular = R.string.unit_format_grams_singular,
                plural = R.string.unit_format_grams_plural)
            // Both scoop kinds share one label and differ only in the grams per scoop used by
            // fromGrams; both round to quarter scoops.
            CoffeeAmountUnit.LEVEL_SCOOPS, CoffeeAmountUnit.HEAPING_SCOOPS -> {
                formatFraction(
                    amount = converted,
                    denominator = 4,
                    withUnit = withUnit,
                    singular = R.string.unit_format_scoops_singular,
                    plural = R.string.unit_format_scoops_plural)
            }
            CoffeeAmountUnit.TABLESPOONS -> formatFraction(
                amount = converted,
                denominator = 4,
                withUnit = withUnit,
                singular = R.string.unit_format_tablespoons_singular,
                plural = R.string.unit_format_tablespoons_plural)
        }
    }

    override fun formatWater(
        amount: Double,
        unit: WaterAmountUnit,
        withUnit: Boolean,
    ): String {
        val converted = unitConverter.fromMilliliters(amount, unit)
        return when (unit) {
            WaterAmountUnit.GRAMS -> formatNumber(
                amount = converted,
                withUnit = withUnit,
                singular = R.string.unit_format_grams_singular,
                plural = R.string.unit_format_grams_plural)
            WaterAmountUnit.MILLILITERS -> formatNumber(
                amount = converted,
                withUnit = withUnit,
                singular = R.string.unit_format_milliliters_singular,
                plural = R.string.unit_format_milliliters_plural)
            // Fluid ounces round to halves, so 100 ml becomes 3.38 oz and is shown as 3½.
            WaterAmountUnit.FLUID_OUNCES -> formatFraction(
                amount = converted,
                denominator = 2,
                withUnit = withUnit,
                singular = R.string.unit_format_fluid_ounces_singular,
                plural = R.string.unit_format_fluid_ounces_plural)
        }
    }

    private fun formatNumber(amount: Double, withUnit: Boolean, @StringRes singular: Int, @StringRes plural: Int): String {
        // Values within 0.05 of a whole number are shown without decimals.
        val isFixed = abs(amount - amount.roundToInt()) < 0.05
        // Example: 2.97 is within 0.05 of 3 and prints as 3, while 2.9 prints as 2.9; the format
        // uses the default locale.
        val formatString = if (isFixed) "%.0f" else "%.1f"
        val formatted = String.format(formatString, amount)
        return if (withUnit) {
            // Singular is chosen only when the printed text is exactly 1, so 0.97 shows as
            // singular "1" but 1.2 is plural.
            application.getString(if (formatted == "1") singular else plural, formatted)
        } else {
            formatted
        }
    }

    private fun formatFraction(amount: Double, denominator: Int, withUnit: Boolean, @StringRes singular: Int, @StringRes plural: Int): String {
        val scale = denominator.toDouble()
        // Rounds to the nearest 1/denominator; for example, 1.3 with denominator 4 gives rint(5.2)
        // / 4 = 1.25.
        val decimal = Math.rint(amount * scale) / scale
        val fraction = decimal - floor(decimal)
        val mixed = when {
            // After rounding, the fraction is a multiple of the step, so these bands map 0.25, 0.5
            // and 0.75 to ¼, ½ and ¾, and zero gives no symbol.
            fraction >= 0.125 && fraction < 0.375 -> "\u00BC"
            fraction >= 0.375 && fraction < 0.625 -> "\u00BD"
            fraction >= 0.625 && fraction < 0.875 -> "\u00BE"
            else -> ""
        }

        val whole = when {
            // Values below one show only the symbol, as ¾ rather than 0¾, while a rounded 0 still
            // prints 0.
            decimal < 1.0 && mixed.isNotEmpty() -> ""
            else -> decimal.toInt().toString()
        }
        val text = "$whole$mixed"

        val t = when {
            // Singular covers exactly 1 and any nonzero amount below one, such as ¾; 0 and values
            // from 1¼ upward are plural.
            text == "1" || (amount < 1.0 && text != "0") -> singular
            else -> plural
        }
        return when {
            withUnit -> application.getString(t, text)
            else -> text
        }
    }
}
