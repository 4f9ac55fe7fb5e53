package com.bratavia.aeromatic.model

import c9.w_2

/**
 * Renaming a constant leaves its annotation string unchanged.
 */
enum class RecipeTag {
    @w_2("new") NEW,
    @w_2("suggested") SUGGESTED,
    @w_2("interesting") INTERESTING,
    @w_2("dilution") DILUTION
}
