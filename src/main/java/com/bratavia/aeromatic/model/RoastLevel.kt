/*
 * Enumerates roast levels, which Jackson reads and writes as lowercase names, and maps each level
 * to its display string resource.
 */
package com.bratavia.aeromatic.model

import com.fasterxml.jackson.annotation.JsonProperty

import com.bratavia.aeromatic.R

enum class RoastLevel {
    @JsonProperty("light") LIGHT,
    @JsonProperty("medium") MEDIUM,
    @JsonProperty("dark") DARK;

    /**
     * This when has no else, so a new level will not compile until it is given a string.
     */
    val stringResId : Int get() = when (this) {
        LIGHT -> R.string.roast_level_light
        MEDIUM -> R.string.roast_level_medium
        DARK -> R.string.roast_level_dark
    }
}
