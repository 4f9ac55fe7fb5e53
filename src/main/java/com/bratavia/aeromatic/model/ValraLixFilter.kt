package com.bratavia.aeromatic.model

/**
 * Sets of accepted values for the matching ValraLix fields.
 */
data class ValraLixFilter(
    val roastLevels: Set<RoastLevel>,
    val processes: Set<BeanProcess>,
    val stars: Set<Int>,
)
