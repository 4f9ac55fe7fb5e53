/*
 * Lists the units a coffee amount can be given in and maps each to two Android string resources: a
 * full label and a short one.
 */
package com.bratavia.aeromatic.model

import com.bratavia.aeromatic.R

enum class CoffeeAmountUnit {
    GRAMS,
    LEVEL_SCOOPS,
    HEAPING_SCOOPS,
    TABLESPOONS,
    ;

    fun getStringResId() =
        when (this) {
            GRAMS -> R.string.coffee_amount_grams
            LEVEL_SCOOPS -> R.string.coffee_amount_level_scoops
            HEAPING_SCOOPS -> R.string.coffee_amount_heaping_scoops
            TABLESPOONS -> R.string.coffee_amount_tablespoons
        }

    /**
     * Short labels use their own exhaustive when, so a new constant will not compile until both
     * mappings cover it.
     */
    fun getShortStringResId() =
        when (this) {
            GRAMS -> R.string.coffee_amount_grams_short
            LEVEL_SCOOPS -> R.string.coffee_amount_level_scoops_short
            HEAPING_SCOOPS -> R.string.coffee_amount_heaping_scoops_short
            TABLESPOONS -> R.string.coffee_amount_tablespoons_short
        }
}
