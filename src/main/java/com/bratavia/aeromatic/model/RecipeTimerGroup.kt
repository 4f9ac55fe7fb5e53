/*
 * Groups timer intervals in a mutable list that holders can change in place.
 */
package com.bratavia.aeromatic.model

data class RecipeTimerGroup(
    val intervals: MutableList<RecipeTimerInterval>
)
