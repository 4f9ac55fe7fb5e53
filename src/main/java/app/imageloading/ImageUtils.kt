/*
 * Shared image-loading helpers for closing resources, looking up a MIME type from a URL's file
 * extension, getting or creating the request manager attached to a view, and converting a size
 * dimension to pixels. It also holds the allowed and hardware bitmap configs and one shared HTTP
 * client.
 */
package app.imageloading

import android.graphics.Bitmap
import android.view.View
import android.webkit.MimeTypeMap
import app.imagerequest.ViewTargetRequestManager
import com.bratavia.aeromatic.R
import errors.NoWhenBranchException
import http.HttpClient
import java.io.Closeable
import sizing.Dimension

internal object ImageUtils {
    val allowedConfigs: Array<Bitmap.Config> = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    val hardwareConfig: Bitmap.Config = Bitmap.Config.HARDWARE

    val httpClient: HttpClient = HttpClient.Builder().build()

    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            // Runtime exceptions from close propagate to the caller.
            throw e
        } catch (e: Exception) {
            // Checked exceptions on close are ignored.
        }
    }

    fun getMimeType(mimeTypeMap: MimeTypeMap, url: String?): String? {
        if (url.isNullOrBlank()) {
            return null
        }
        // The fragment, query and path are stripped in that order, then the text after the last
        // dot is taken: "a/b.photo.jpg?x=1#top" gives "jpg", and a name with no dot gives an empty
        // extension.
        val mimeType = url.substringBefore('#')
        val mimeTypeWithoutQuery = mimeType.substringBefore('?')
        val mimeTypeWithoutSlash = mimeTypeWithoutQuery.substringAfterLast('/')
        val extension = mimeTypeWithoutSlash.substringAfterLast('.', "")
        return mimeTypeMap.getMimeTypeFromExtension(extension)
    }

    fun getRequestManager(view: View): ViewTargetRequestManager {
        (view.getTag(R.id.coil_request_manager) as? ViewTargetRequestManager)?.let { return it }
        // The tag is checked once without a lock and then again under a lock on the view, so
        // concurrent callers share one manager; a new manager is registered as an attach listener
        // and stored in the tag.
        return synchronized(view) {
            (view.getTag(R.id.coil_request_manager) as? ViewTargetRequestManager)?.let { it } ?: ViewTargetRequestManager(view).apply {
                view.addOnAttachStateChangeListener(this)
                view.setTag(R.id.coil_request_manager, this)
            }
        }
    }

    fun resolveDimension(dimension: Dimension, mode: Int): Int {
        return when (dimension) {
            is Dimension.Px -> dimension.px
            else -> {
                // Mode 0 is an absent value.
                if (mode == 0) {
                    throw NullPointerException()
                }
                // Mode 1 maps to Int.MIN_VALUE and mode 2 to Int.MAX_VALUE; any other mode throws.
                when (mode - 1) {
                    0 -> Int.MIN_VALUE
                    1 -> Int.MAX_VALUE
                    else -> throw NoWhenBranchException(1)
                }
            }
        }
    }
}
