/*
 * Configures a recipe category: its titles, behavior flags, an optional analytics event name and a
 * predicate that picks which recipes belong to it.
 */
package com.bratavia.aeromatic.model

data class DiscoverCategory(
    val titleRes: Int,
    val recipeSectionTitleRes: Int? = null,
    val canAddRecipes: Boolean,
    val showsSuggestionsWhenEmpty: Boolean,
    val analyticsEventName: String?,
    val reversesRecipeOrder: Boolean,
    val recipeFilter: (Recipe) -> Boolean,
)
