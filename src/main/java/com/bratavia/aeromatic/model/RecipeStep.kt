/*
 * Describes one recipe step; only id is required, type defaults to CUSTOM and every other field
 * defaults to null.
 */
package com.bratavia.aeromatic.model

data class RecipeStep(
    val id: String,
    val text: String? = null,
    val type: RecipeStepType = RecipeStepType.CUSTOM,
    val timerID: String? = null,
    val weight: Double? = null,
    val temperature: Double? = null
)
