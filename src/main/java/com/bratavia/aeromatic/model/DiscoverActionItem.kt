/*
 * Describes one action entry: an icon, a color computed in a composable call, title and subtitle
 * resources, a destination and an optional category ID.
 */
package com.bratavia.aeromatic.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color


data class DiscoverActionItem(
    val icon: ImageVector,
    val iconColor: @Composable () -> Color,
    val titleRes: Int,
    val subtitleRes: Int,
    val destination: DiscoverDestination,
    val categoryID: String? = null,
)
