package com.bratavia.aeromatic.model

import c9.w_2
import com.bratavia.aeromatic.R

enum class AeropressOrientation {
    @w_2("upright") UPRIGHT,
    @w_2("inverted") INVERTED;

    val stringResId: Int
        get() {
            // The when has no else branch, so a new constant won't compile until mapped.
            return when (this) {
                UPRIGHT -> R.string.aeropress_orientation_upright
                INVERTED -> R.string.aeropress_orientation_inverted
            }
        }
}
