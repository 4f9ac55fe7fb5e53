/*
 * Describes one recipe step with optional text, timer reference, weight and temperature, and sorts
 * steps by sortOrder alone.
 */
package com.bratavia.aeromatic.model


data class PersistedRecipeStep(
    val id: Long,
    val stepID: String,
    val recipeID: String,
    val sortOrder: Int,
    val text: String?,
    val type: RecipeStepType,
    val timerID: String?,
    val weight: Double?,
    val temperature: Double?,
) : Comparable<PersistedRecipeStep> {
    /**
     * Integer.compare avoids the overflow that subtracting two sortOrder values could cause, and
     * equal values tie at 0.
     */
    override fun compareTo(other: PersistedRecipeStep): Int =
        Integer.compare(this.sortOrder, other.sortOrder)
}
