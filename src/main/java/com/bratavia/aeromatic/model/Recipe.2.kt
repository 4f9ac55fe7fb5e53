/*
 * Maps a recipe's strength and country code to drawable ids for its cup-type icon and circular
 * flag icon, recomputed on each read.
 */
package com.bratavia.aeromatic.model

import com.bratavia.aeromatic.R

val Recipe.cupTypePainterResId : Int
    get() = when (strength) {
        CoffeeStrength.REGULAR_CUP,
        CoffeeStrength.POUROVER -> R.drawable.ic_cup_type_regular

        CoffeeStrength.ESPRESSO -> R.drawable.ic_cup_type_espresso

        CoffeeStrength.COLD_BREW,
        CoffeeStrength.ICED,
        CoffeeStrength.VIETNAMESE_ICED -> R.drawable.ic_cup_type_iced
    }

val Recipe.flagPainterResId : Int?
    get() = when (countryCode?.lowercase()) {
        "au" -> R.drawable.ic_flag_circular_au
        "be" -> R.drawable.ic_flag_circular_be
        "ca" -> R.drawable.ic_flag_circular_ca
        "cn" -> R.drawable.ic_flag_circular_cn
        "de" -> R.drawable.ic_flag_circular_de
        "fi" -> R.drawable.ic_flag_circular_fi
        "fr" -> R.drawable.ic_flag_circular_fr
        "jp" -> R.drawable.ic_flag_circular_jp
        "nl" -> R.drawable.ic_flag_circular_nl
        "pl" -> R.drawable.ic_flag_circular_pl
        "sk" -> R.drawable.ic_flag_circular_sk
        "th" -> R.drawable.ic_flag_circular_th
        "uk" -> R.drawable.ic_flag_circular_uk
        "us" -> R.drawable.ic_flag_circular_us
        else -> null
    }
