/*
 * Declares text formatting for temperature, coffee and water amounts in a chosen display unit,
 * where withUnit defaults to true and adds the unit's label.
 */
package app.support

import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.TemperatureUnit
import com.bratavia.aeromatic.model.WaterAmountUnit

interface UnitFormatter {
    fun formatTemperature(
        amount: Double,
        unit: TemperatureUnit,
        withUnit: Boolean = true,
    ): String

    fun formatCoffee(
        amount: Double,
        unit: CoffeeAmountUnit,
        withUnit: Boolean = true,
    ): String

    fun formatWater(
        amount: Double,
        unit: WaterAmountUnit,
        withUnit: Boolean = true,
    ): String
}
