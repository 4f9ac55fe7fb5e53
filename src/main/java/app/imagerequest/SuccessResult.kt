/*
 * Immutable RequestResult for a finished request, carrying the drawable, data source, both cache
 * keys, and the sampling and placeholder-cache flags.
 */
package app.imagerequest

import android.graphics.drawable.Drawable
import app.memory.MemoryCache

data class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : RequestResult()
