/*
 * Aeropress brew orientations, each mapped to a display string resource.
 */
package com.bratavia.aeromatic.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.bratavia.aeromatic.R

enum class AeropressOrientation {
    /**
     * JsonProperty makes Jackson read and write "upright" and "inverted" instead of the constant
     * names.
     */
    @JsonProperty("upright") UPRIGHT,
    @JsonProperty("inverted") INVERTED;

    val stringResId: Int
        get() {
            return when (this) {
                UPRIGHT -> R.string.aeropress_orientation_upright
                INVERTED -> R.string.aeropress_orientation_inverted
            }
        }
}
