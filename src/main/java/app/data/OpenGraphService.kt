/*
 * Fetches a page's Open Graph title and image on the IO dispatcher and keeps the results per URL
 * in a Cache owned by each instance.
 */
package app.data

import app.support.Cache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import java.net.URL

class OpenGraphService : OpenGraphApi {

    private val cache: Cache<URL, OpenGraphTags> = Cache()

    override suspend fun fetchTags(url: URL): OpenGraphTags {
        // A cache hit skips the network, but the trailing also writes the value back either way. A
        // Jsoup or malformed-URL exception propagates and caches nothing.
        return withContext(Dispatchers.IO) {
            (cache.get(url) as OpenGraphTags?) ?: run {
                Jsoup.connect(url.toString()).get().let {
                    // Keys drop the text up to the first colon, so og:image:url groups under
                    // image:url. The image is taken from the first of image, image:url and
                    // image:secure_url that is present.
                    it.head().select("meta")
                        .filter { e -> e.hasAttr("property") && e.attr("property").startsWith("og:") }
                        .groupBy { e -> e.attr("property").substringAfter(":") }
                        .mapValues { entry -> entry.value.map { e -> e.attr("content") } }
                        .let {
                            OpenGraphTags(
                                it["title"]?.firstOrNull(),
                                (it["image"] ?: it["image:url"] ?: it["image:secure_url"])
                                    ?.firstOrNull()
                                    ?.let { URL(it) }
                            )
                        }
                }
            }.also { cache.set(url, it) }
        }
    }
}
