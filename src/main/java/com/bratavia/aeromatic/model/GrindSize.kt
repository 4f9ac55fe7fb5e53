/*
 * Defines five grind sizes. Each size has a JSON name for Jackson, a string resource and a point
 * on a 0 to 1 scale. Any scale value can be mapped back to the nearest size.
 */
package com.bratavia.aeromatic.model

import com.bratavia.aeromatic.R
import com.fasterxml.jackson.annotation.JsonProperty

enum class GrindSize {
    @JsonProperty("extra_fine")
    EXTRA_FINE,
    @JsonProperty("fine")
    FINE,
    @JsonProperty("medium")
    MEDIUM,
    @JsonProperty("coarse")
    COARSE,
    @JsonProperty("extra_coarse")
    EXTRA_COARSE;

    /**
     * Steps are evenly spaced by 0.25, and fromScaleFactor's midpoint thresholds rely on this
     * ascending order.
     */
    val scaleFactor: Double
        get() = when (this) {
            EXTRA_FINE -> 0.0
            FINE -> 0.25
            MEDIUM -> 0.5
            COARSE -> 0.75
            EXTRA_COARSE -> 1.0
        }

    val stringResId: Int
        get() = when (this) {
            EXTRA_FINE -> R.string.grind_size_extra_fine
            FINE -> R.string.grind_size_fine
            MEDIUM -> R.string.grind_size_medium
            COARSE -> R.string.grind_size_coarse
            EXTRA_COARSE -> R.string.grind_size_extra_coarse
        }

    companion object {
        fun fromScaleFactor(scaleFactor: Double): GrindSize {
            return when {
                // Each threshold is the midpoint between neighbours, so a value goes to the
                // nearest size. For example, 0.3 gives FINE, and an exact midpoint such as 0.125
                // goes to the larger size. Negative values give EXTRA_FINE, while values above 1
                // or NaN fall through to EXTRA_COARSE.
                scaleFactor < (EXTRA_FINE.scaleFactor + FINE.scaleFactor) / 2 -> EXTRA_FINE
                scaleFactor < (FINE.scaleFactor + MEDIUM.scaleFactor) / 2 -> FINE
                scaleFactor < (MEDIUM.scaleFactor + COARSE.scaleFactor) / 2 -> MEDIUM
                scaleFactor < (COARSE.scaleFactor + EXTRA_COARSE.scaleFactor) / 2 -> COARSE
                else -> EXTRA_COARSE
            }
        }
    }
}
