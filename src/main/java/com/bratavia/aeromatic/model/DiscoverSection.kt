/*
 * Pairs a string resource title with a DiscoverContent value.
 */
package com.bratavia.aeromatic.model

import androidx.annotation.StringRes

data class DiscoverSection(
        @StringRes val titleRes: Int,
        val content: DiscoverContent,
)
