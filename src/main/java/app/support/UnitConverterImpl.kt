/*
 * Converts amounts by routing each one through a base unit: Celsius for temperature, grams for
 * coffee and milliliters for water. A convert method maps the input into the base with the
 * matching to method, then maps it out with the matching from method. When both units are equal,
 * both steps are skipped and the amount comes back unchanged. Each to and from pair are inverses,
 * so a round trip returns the input up to floating-point error.
 */
package app.support

import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.TemperatureUnit
import com.bratavia.aeromatic.model.WaterAmountUnit

class UnitConverterImpl : UnitConverter {
    override fun convertTemperature(
        amount: Double,
        fromUnit: TemperatureUnit,
        toUnit: TemperatureUnit,
    ): Double {
        if (fromUnit != toUnit) {
            // Example: 212 °F gives (212 − 32) / 1.8 = 100 °C, and fromCelsius then returns 100
            // for CELSIUS.
            return toCelsius(amount, fromUnit)
                .let { fromCelsius(it, toUnit) }
        } else {
            return amount
        }
    }

    override fun convertCoffee(
        amount: Double,
        fromUnit: CoffeeAmountUnit,
        toUnit: CoffeeAmountUnit,
    ): Double {
        if (fromUnit != toUnit) {
            return toGrams(amount, fromUnit)
                .let { fromGrams(it, toUnit) }
        } else {
            return amount
        }
    }

    override fun convertWater(
        amount: Double,
        fromUnit: WaterAmountUnit,
        toUnit: WaterAmountUnit,
    ): Double {
        if (fromUnit != toUnit) {
            return toMilliliters(amount, fromUnit)
                .let { fromMilliliters(it, toUnit) }
        } else {
            return amount
        }
    }

    fun toCelsius(
        amount: Double,
        fromUnit: TemperatureUnit,
    ) = when (fromUnit) {
        TemperatureUnit.CELSIUS -> amount
        TemperatureUnit.FAHRENHEIT -> (amount - 32) / 1.8
    }

    override fun fromCelsius(
        amount: Double,
        toUnit: TemperatureUnit,
    ) = when (toUnit) {
        TemperatureUnit.CELSIUS -> amount
        TemperatureUnit.FAHRENHEIT -> amount * 1.8 + 32
    }

    fun toGrams(
        amount: Double,
        fromUnit: CoffeeAmountUnit,
    ) = when (fromUnit) {
        CoffeeAmountUnit.GRAMS -> amount
        // Scoops and tablespoons are fixed gram weights per unit, so 2 level scoops give 31 grams.
        CoffeeAmountUnit.HEAPING_SCOOPS -> amount * 18.0
        CoffeeAmountUnit.LEVEL_SCOOPS -> amount * 15.5
        CoffeeAmountUnit.TABLESPOONS -> amount * 6.8
    }

    override fun fromGrams(
        amount: Double,
        toUnit: CoffeeAmountUnit,
    ) = when (toUnit) {
        CoffeeAmountUnit.GRAMS -> amount
        CoffeeAmountUnit.HEAPING_SCOOPS -> amount / 18.0
        CoffeeAmountUnit.LEVEL_SCOOPS -> amount / 15.5
        CoffeeAmountUnit.TABLESPOONS -> amount / 6.8
    }

    fun toMilliliters(
        amount: Double,
        fromUnit: WaterAmountUnit,
    ) = when (fromUnit) {
        // Water grams and milliliters are treated as the same quantity, so neither is converted; 8
        // fluid ounces give 236.588 milliliters.
        WaterAmountUnit.GRAMS, WaterAmountUnit.MILLILITERS -> amount
        WaterAmountUnit.FLUID_OUNCES -> amount * 29.5735
    }

    override fun fromMilliliters(
        amount: Double,
        toUnit: WaterAmountUnit,
    ) = when (toUnit) {
        WaterAmountUnit.GRAMS, WaterAmountUnit.MILLILITERS -> amount
        WaterAmountUnit.FLUID_OUNCES -> amount / 29.5735
    }
}
