/*
 * Holds a recipe timer's id, display label and duration as a Double.
 */
package com.bratavia.aeromatic.model

data class RecipeTimer(
    val id: String,
    val label: String,
    val duration: Double
)
