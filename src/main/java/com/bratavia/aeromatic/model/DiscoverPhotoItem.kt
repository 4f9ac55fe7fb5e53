/*
 * Describes one photo entry for the discover view: image and text resource ids, a category ID, a
 * Recipe predicate, and a reversesRecipeOrder flag that defaults to false.
 */
package com.bratavia.aeromatic.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DiscoverPhotoItem(
        @param:DrawableRes val imageRes: Int,
        @param:StringRes val titleRes: Int,
        @param:StringRes val subtitleRes: Int,
        val reversesRecipeOrder: Boolean = false,
        val categoryID: String,
        val recipeFilter: (Recipe) -> Boolean,
)
