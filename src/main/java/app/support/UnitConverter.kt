/*
 * Declares conversions of temperature, coffee amount and water amount, both between any two units
 * of one kind and from that kind's base unit.
 */
package app.support

import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.TemperatureUnit
import com.bratavia.aeromatic.model.WaterAmountUnit

interface UnitConverter {
    fun convertTemperature(
        amount: Double,
        fromUnit: TemperatureUnit,
        toUnit: TemperatureUnit,
    ): Double

    fun convertCoffee(
        amount: Double,
        fromUnit: CoffeeAmountUnit,
        toUnit: CoffeeAmountUnit,
    ): Double

    fun convertWater(
        amount: Double,
        fromUnit: WaterAmountUnit,
        toUnit: WaterAmountUnit,
    ): Double

    /**
     * The from methods take input already in Celsius, grams or milliliters and express it in the
     * requested unit.
     */
    fun fromCelsius(
        amount: Double,
        toUnit: TemperatureUnit,
    ): Double

    fun fromGrams(
        amount: Double,
        toUnit: CoffeeAmountUnit,
    ): Double

    fun fromMilliliters(
        amount: Double,
        toUnit: WaterAmountUnit,
    ): Double
}
