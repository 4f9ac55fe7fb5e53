/*
 * Ties one grinder to one recipe by their string IDs and stores the setting as text.
 */
package com.bratavia.aeromatic.model

data class PersistedRecipeGrindSetting(
    val id: Long,
    val grinderID: String,
    val recipeID: String,
    val value: String
)
