/*
 * Describes one labeled timer of a recipe with its duration, ordered among timers by sortOrder.
 */
package com.bratavia.aeromatic.model


data class PersistedRecipeTimer(
    val id: Long,
    val timerID: String,
    val recipeID: String,
    val sortOrder: Int,
    val label: String,
    val duration: Double,
) : Comparable<PersistedRecipeTimer> {
    /**
     * For sortOrder 1 against 3 this returns a negative value, so the first timer sorts earlier.
     */
    override fun compareTo(other: PersistedRecipeTimer): Int =
        Integer.compare(this.sortOrder, other.sortOrder)
}
