/*
 * Names the drink styles a recipe can target. Each style has the lowercase name Jackson reads and
 * writes in JSON, a full and a short string resource, and a flag for whether it is served iced.
 */
package com.bratavia.aeromatic.model

import com.fasterxml.jackson.annotation.JsonProperty

import com.bratavia.aeromatic.R

enum class CoffeeStrength {
    /**
     * Jackson uses these names instead of the constant names. Renaming a constant keeps stored
     * JSON readable, but changing a JsonProperty value breaks reading data written with the old
     * name.
     */
    @JsonProperty("regular_cup")
    REGULAR_CUP,

    @JsonProperty("espresso")
    ESPRESSO,

    @JsonProperty("iced")
    ICED,

    @JsonProperty("cold_brew")
    COLD_BREW,

    @JsonProperty("vietnamese_iced")
    VIETNAMESE_ICED,

    @JsonProperty("pourover")
    POUROVER,
    ;

    fun getStringResId() =
        when (this) {
            REGULAR_CUP -> R.string.cup_type_regular
            ESPRESSO -> R.string.cup_type_espresso
            ICED -> R.string.cup_type_iced
            COLD_BREW -> R.string.cup_type_cold_brew
            VIETNAMESE_ICED -> R.string.cup_type_vietnamese_iced
            POUROVER -> R.string.cup_type_pourover
        }

    fun getShortStringResID() =
        when (this) {
            REGULAR_CUP -> R.string.cup_type_regular_short
            ESPRESSO -> R.string.cup_type_espresso_short
            ICED -> R.string.cup_type_iced_short
            COLD_BREW -> R.string.cup_type_cold_brew_short
            VIETNAMESE_ICED -> R.string.cup_type_vietnamese_iced_short
            POUROVER -> R.string.cup_type_pourover_short
        }

    /**
     * True for ICED, COLD_BREW and VIETNAMESE_ICED. Listing the other constants too, rather than
     * using else, makes the compiler flag any new style.
     */
    fun isIced() =
        when (this) {
            ICED,
            COLD_BREW,
            VIETNAMESE_ICED,
            -> true
            REGULAR_CUP,
            ESPRESSO,
            POUROVER,
            -> false
        }
}
