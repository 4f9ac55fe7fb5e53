/*
 * Turns an ImageRequest and a resolved Size into RequestOptions, and builds ErrorResults for
 * failed requests. createRequestOptions copies most fields across unchanged but derives config,
 * maxImages, allowRgb565 and scale from the request, the listener's isActive state and the
 * bitmapStrategy chosen at construction. It asks the static isConfigAllowed to vet the requested
 * config, so a hardware config depends on the request and on its target view.
 */
package app.imagerequest

import android.graphics.Bitmap
import android.os.Build
import app.imageloading.CacheHealthPolicy
import app.imageloading.ConstantPolicy
import app.imageloading.DeviceQuirks
import app.imageloading.ImageUtils
import app.imageloading.MemoryPressureListener
import app.imageloading.RequestUtils
import app.loader.ImageEngine
import app.target.ViewTarget
import sizing.Dimension
import sizing.Size

/**
 * Creates [RequestOptions] and [ErrorResult]s for image requests.
 */
class ImageRequestFactory(
    val engine: ImageEngine,
    val options: MemoryPressureListener,
) {

    /**
     * Chosen once per factory: devices flagged in DeviceQuirks get ConstantPolicy(false), API 27
     * gets CacheHealthPolicy, and all others get ConstantPolicy(true).
     */
    val bitmapStrategy: androidx.datastore.preferences.protobuf.n_2 = when {
        DeviceQuirks.hardwareBitmapsBlocked -> ConstantPolicy(false)
        Build.VERSION.SDK_INT == 27 -> CacheHealthPolicy()
        else -> ConstantPolicy(true)
    }

    /**
     * Builds the [RequestOptions] for [request] at the resolved [size].
     */
     fun createRequestOptions(request: ImageRequest, size:Size): RequestOptions {
        // Keep the requested config only if the transformations support it, the request allows
        // it and the bitmap strategy permits it for this size; otherwise use ARGB_8888.
        val allowHardware = !(request.transformations.isNotEmpty() && !ImageUtils.transformationConfigs.contains(
            request.bitmapConfig
        ))
        // Example: one transformation plus a config missing from transformationConfigs makes
        // allowHardware false, so ARGB_8888 is used before the other checks matter.
        val config = if (allowHardware && isConfigAllowed(request,request.bitmapConfig) && bitmapStrategy.n(size)) request.bitmapConfig else Bitmap.Config.ARGB_8888

        // While the listener is inactive, maxImages is replaced by 4, whatever the request asked
        // for.
        val maxImages = if (options.isActive) request.maxImages else 4

        // Despite its name, this value feeds allowRgb565. It is true only with RGB_565 allowed, no
        // transformations and a config other than ALPHA_8.
        val requireAlpha = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        val premultipliedAlpha = request.premultipliedAlpha

        // Use a fixed scale when either dimension is undefined.
        val resolvedScale = if (size.width != Dimension.Undefined && size.height != Dimension.Undefined) {
            request.scale
        } else {
            2
        }
        return RequestOptions(
            context = request.context,
            config = config,
            colorSpace = request.colorSpace,
            size = size,
            scale = resolvedScale,
            disallowReuseBitmap = RequestUtils.disallowReuseBitmap(request),
            allowRgb565 = requireAlpha,
            premultipliedAlpha = premultipliedAlpha,
            diskCacheKey = request.diskCacheKey,
            fileSystem = request.fileSystem,
            memoryCacheKey = request.memoryCacheKey,
            parameters = request.parameters,
            networkCachePolicy = request.networkCachePolicy,
            diskCachePolicy = request.diskCachePolicy,
            maxImages = maxImages
        )
    }

    companion object {

        /**
         * Create an [ErrorResult] for a [request].
         */
        @JvmStatic
        fun createErrorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            // Only a MissingDataException consults the fallback sources. The resulting drawable
            // may be null when neither lookup resolves.
            val fallbackDrawable = if (throwable is MissingDataException) {
                // Try the fallback drawable first, then the error drawable.
                val fallback = request.defaults.fallback
                RequestUtils.resolveDrawable(request, request.fallbackDrawable, request.fallbackResId, fallback)
                    ?: RequestUtils.resolveDrawable(request, request.errorDrawable, request.errorResId, request.defaults.error)
            } else {
                RequestUtils.resolveDrawable(request, request.errorDrawable, request.errorResId, request.defaults.error)
            }
            return ErrorResult(
                drawable = fallbackDrawable,
                request = request,
                throwable = throwable
            )
        }

        /** Returns `true` if [config] is allowed for the [request]. */
        @JvmStatic
        fun isConfigAllowed(request: ImageRequest, config: Bitmap.Config): Boolean {
            // Any config other than HARDWARE passes at once. HARDWARE also needs
            // request.allowHardware, and it is refused only for a ViewTarget whose view is
            // attached and not hardware-accelerated. A detached view passes.
            if (config !== Bitmap.Config.HARDWARE) return true
            if (!request.allowHardware) return false

            val target = request.target
            if (target is ViewTarget) {
                val view = target.view
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) return false
            }

            return true
        }
    }
}
