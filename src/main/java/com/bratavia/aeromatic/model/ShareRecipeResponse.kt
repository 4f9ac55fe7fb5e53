/*
 * Pairs a nullable share URL with a nullable error message.
 */
package com.bratavia.aeromatic.model

import java.net.URL

data class ShareRecipeResponse(
    val url: URL?,
    val error: String?
)
