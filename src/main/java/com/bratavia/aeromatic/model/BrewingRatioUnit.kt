/*
 * Brewing ratio units, each mapped by an exhaustive when to a display string resource.
 */
package com.bratavia.aeromatic.model

import com.bratavia.aeromatic.R

enum class BrewingRatioUnit {
    MASS,

    GRAMS_PER_LITER;

    val stringResId: Int
        get() =
            when (this) {
                MASS -> R.string.brewing_ratio_unit_mass
                GRAMS_PER_LITER -> R.string.brewing_ratio_unit_grams_per_liter
            }
}
