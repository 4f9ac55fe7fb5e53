/*
 * Contract for fetching a page's Open Graph title and image URL.
 */
package app.data

import java.net.URL

interface OpenGraphApi {
    suspend fun fetchTags(url: URL): OpenGraphTags
}
