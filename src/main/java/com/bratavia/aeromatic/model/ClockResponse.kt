/*
 * Wraps a single Long timestamp received as a clock response.
 */
package com.bratavia.aeromatic.model

data class ClockResponse(
    val timestamp: Long,
)
