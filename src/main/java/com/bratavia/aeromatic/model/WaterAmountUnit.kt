/*
 * Lists the water measurement units and gives each a full and a short display string resource.
 */
package com.bratavia.aeromatic.model

import com.bratavia.aeromatic.R

enum class WaterAmountUnit {
    /**
     * Grams measure weight while the other two measure volume; nothing here converts between them.
     */
    GRAMS,
    MILLILITERS,
    FLUID_OUNCES;

    val stringResId: Int
        get() {
            return when (this) {
                GRAMS -> R.string.water_amount_grams
                MILLILITERS -> R.string.water_amount_milliliters
                FLUID_OUNCES -> R.string.water_amount_fluid_ounces
            }
        }

    /**
     * The short label has its own resource, apart from the full name, so compact displays can use
     * an abbreviation.
     */
    val shortStringResId: Int
        get() {
            return when (this) {
                GRAMS -> R.string.water_amount_grams_short
                MILLILITERS -> R.string.water_amount_milliliters_short
                FLUID_OUNCES -> R.string.water_amount_fluid_ounces_short
            }
        }
}
