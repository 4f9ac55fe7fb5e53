/*
 * Holds one link attached to a recipe by recipeID, with an optional thumbnail, and orders links by
 * sortOrder only.
 */
package com.bratavia.aeromatic.model

import java.net.URL

data class PersistedRecipeLink(
    val id: Long,
    val url: URL,
    val recipeID: String,
    val sortOrder: Int,
    val type: RecipeLinkType,
    val thumbnailURL: URL?,
) : Comparable<PersistedRecipeLink> {
    /**
     * Links with the same sortOrder compare as 0 even when their other fields differ.
     */
    override fun compareTo(other: PersistedRecipeLink): Int =
        Integer.compare(this.sortOrder, other.sortOrder)
}
