package com.bratavia.aeromatic.model

import d1.d_2

import j0.j

import z0.v_2

/**
 * Only categoryID may be omitted; it then defaults to null.
 */
data class DiscoverActionItem(
    val icon: d_2,
    // Composable color provider: receives the composer and change flags
    val iconColor: (j, Int) -> v_2,
    val titleRes: Int,
    val subtitleRes: Int,
    val destination: DiscoverDestination,
    val categoryID: String? = null,
)
