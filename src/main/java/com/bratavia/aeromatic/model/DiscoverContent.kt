/*
 * A section holds exactly one of three closed cases: sized photos, action items, or recipes picked
 * by a predicate, so a when can cover them all.
 */
package com.bratavia.aeromatic.model

sealed class DiscoverContent {
    data class Photos(
        val photoItems: List<DiscoverPhotoItem>,
        val size: DiscoverItemSize,
    ) : DiscoverContent()

    data class Actions(
        val actionItems: List<DiscoverActionItem>,
    ) : DiscoverContent()

    data class Recipes(
        val recipeFilter: (Recipe) -> Boolean,
    ) : DiscoverContent()
}
