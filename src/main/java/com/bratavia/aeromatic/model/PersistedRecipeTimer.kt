package com.bratavia.aeromatic.model

import util.ComparisonUtils

data class PersistedRecipeTimer(
    val id: Long,
    val timerID: String,
    val recipeID: String,
    val sortOrder: Int,
    val label: String,
    val duration: Double,
) : Comparable<PersistedRecipeTimer> {
    /**
     * Ordering ignores label and duration, since sortOrder is the only compared field.
     */
    override fun compareTo(other: PersistedRecipeTimer): Int =
        ComparisonUtils.compareInts(this.sortOrder, other.sortOrder)
}
