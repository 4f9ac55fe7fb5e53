/*
 * Holds the parsed Open Graph title and image URL, either possibly null.
 */
package app.data

import java.net.URL

data class OpenGraphTags(
    val title: String?,
    val imageURL: URL?,
)
