package com.bratavia.aeromatic.model

import c9.w_2

import com.bratavia.aeromatic.R

enum class CoffeeStrength {
    @w_2("regular_cup")
    REGULAR_CUP,

    @w_2("espresso")
    ESPRESSO,

    @w_2("iced")
    ICED,

    @w_2("cold_brew")
    COLD_BREW,

    @w_2("vietnamese_iced")
    VIETNAMESE_ICED,

    @w_2("pourover")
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

    /**
     * Spelled ResID, unlike getStringResId and CoffeeAmountUnit's short method, so this name
     * cannot be swapped in by analogy.
     */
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
     * Every constant is listed with no else branch, so a new strength will not compile until it is
     * classed as iced or not.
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
