package com.bratavia.aeromatic.model

import c9.w_2

import com.bratavia.aeromatic.R

enum class RoastLevel {
    @w_2("light") LIGHT,
    @w_2("medium") MEDIUM,
    @w_2("dark") DARK;

    /**
     * The when has no else, so a new roast level needs a string before it compiles.
     */
    val stringResId : Int get() = when (this) {
        LIGHT -> R.string.roast_level_light
        MEDIUM -> R.string.roast_level_medium
        DARK -> R.string.roast_level_dark
    }
}
