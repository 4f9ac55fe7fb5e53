/*
 * Holds a recipe link's URL, its web or video type and an optional thumbnail URL.
 */
package com.bratavia.aeromatic.model

import java.net.URL

data class RecipeLink(
    val url: URL,
    val type: RecipeLinkType,
    val thumbnailURL: URL?)
