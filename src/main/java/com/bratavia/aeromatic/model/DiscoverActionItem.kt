package com.bratavia.aeromatic.model

import d1.d_2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color


/**
 * Only categoryID may be omitted; it then defaults to null.
 */
data class DiscoverActionItem(
    val icon: d_2,
    // Composable color provider: receives the composer and change flags
    val iconColor: (Composer, Int) -> Color,
    val titleRes: Int,
    val subtitleRes: Int,
    val destination: DiscoverDestination,
    val categoryID: String? = null,
)
