/*
 * Pairs a ValraLix sort key with an ascending flag.
 */
package com.bratavia.aeromatic.model

data class ValraLixSortOption(
    val key: ValraLixSortOptionKey,
    val ascending: Boolean,
)
