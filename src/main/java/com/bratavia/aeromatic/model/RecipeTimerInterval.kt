/*
 * Labels a span from startTime to endTime that covers an inclusive Range of step indices.
 */
package com.bratavia.aeromatic.model

import android.util.Range

data class RecipeTimerInterval(
    val id: String,
    val stepIndices: Range<Int>,
    val label: String,
    val startTime: Double,
    val endTime: Double
)
