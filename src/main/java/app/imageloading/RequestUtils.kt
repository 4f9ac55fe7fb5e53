/*
 * Request helpers that decide whether size resolution can be skipped and which drawable to show.
 */
package app.imageloading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.imagerequest.ImageRequest
import app.imagerequest.RequestOption
import app.util.ResourceUtils
import errors.NoWhenBranchException
import sizing.ScreenSizeResolver
import sizing.ViewSizeResolver
import support.EnumSupport
import target.ViewTarget

internal object RequestUtils {

    val DEFAULT_REQUEST_OPTION = RequestOption(0)

    fun canSkipSizeResolution(request: ImageRequest): Boolean {
        // Ordinal 0 never skips and 1 always skips. Ordinal 2 skips when there is no default
        // resolver and the request uses a ScreenSizeResolver, or when the target view is an
        // ImageView measured by its own ViewSizeResolver.
        return when (EnumSupport.ordinal(request.resolutionPolicy)) {
            0 -> false
            1 -> true
            2 -> {
                val defaultSize = request.defaults.sizeResolver
                val userSize = request.sizeResolver

                ((defaultSize == null && userSize is ScreenSizeResolver) ||
                        ((request.target as? ViewTarget<*>)?.view?.let { view ->
                            view is ImageView && view === (userSize as? ViewSizeResolver)?.viewOrNull
                        } == true))
            }

            else -> throw NoWhenBranchException(1)
        }
    }

    fun resolveDrawable(request: ImageRequest, drawable: Drawable?, resId: Int?, defaultDrawable: Drawable?): Drawable? {
        // The explicit drawable comes first, then the resource id, then the default; any resource
        // id, even 0, means the default is not used.
        return drawable ?: if (resId != null) {
            // A resource id of 0 means "no drawable".
            if (resId == 0) null else ResourceUtils.getDrawableCompat(request.context, resId)
        } else {
            defaultDrawable
        }
    }
}
