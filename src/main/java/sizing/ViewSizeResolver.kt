package sizing

import android.view.View
import android.view.ViewGroup

/**
 * A [SizeResolver] that computes the size from a given [view].
 */
interface ViewSizeResolver<T : View> : SizeResolver {

    /** The [View] to measure. */
    val view: T

    /** Whether the view's padding is subtracted from the computed size. */
    val shouldIncludePadding: Boolean

    /**
     * Reads layout params, measured size and padding. It has no side effects on the view.
     */
    object ViewSizeUtils {

        /**
         * Compute the size of a [View] synchronously.
         *
         * Returns null if the [View] has not been measured.
         */
        fun computeSize(viewSizeResolver: ViewSizeResolver<*>): Size? {
            val layoutParams = viewSizeResolver.view.layoutParams
            // A view with no layout params is treated like MATCH_PARENT (-1), so its measured
            // width is used.
            val layoutParamWidth = layoutParams?.width ?: -1
            val viewWidth = viewSizeResolver.view.width
            // With padding included, the padding is subtracted. For example, a 100px width with
            // 8px left and right padding gives 84.
            val paddingX = if (viewSizeResolver.shouldIncludePadding) {
                viewSizeResolver.view.paddingLeft + viewSizeResolver.view.paddingRight
            } else 0
            // If width cannot be resolved, height is never read and the whole size is null.
            val widthDimen = dimension(layoutParamWidth, viewWidth, paddingX) ?: return null

            val layoutParamHeight = layoutParams?.height ?: -1
            val viewHeight = viewSizeResolver.view.height
            val paddingY = if (viewSizeResolver.shouldIncludePadding) {
                viewSizeResolver.view.paddingTop + viewSizeResolver.view.paddingBottom
            } else 0
            // A Size is returned only when both axes resolve.
            val heightDimen = dimension(layoutParamHeight, viewHeight, paddingY) ?: return null

            return Size(widthDimen, heightDimen)
        }

        /**
         * Return a [Dimension] in pixels for one axis of a [View].
         *
         * Returns null if the view has not yet been measured.
         *
         * @param param The layout parameter for this dimension (either layout_width or layout_height).
         *              It can be [ViewGroup.LayoutParams.WRAP_CONTENT], [ViewGroup.LayoutParams.MATCH_PARENT], or
         *              a fixed value in pixels, such as 32dp.
         * @param viewSize The actual size in pixels that the [View] has been assigned. Will be 0
         *                 if the parent hasn't determined the size yet, and a positive number when
         *                 the view has been measured.
         * @param paddingSize The additional vertical or horizontal padding used by the view, which
         *                    must be subtracted from the view size.
         */
        private fun dimension(param: Int, viewSize: Int, paddingSize: Int): Dimension? {
            // view param
            when (param) {
                // WRAP_CONTENT leaves this axis unbounded instead of using the measured size.
                ViewGroup.LayoutParams.WRAP_CONTENT -> return Dimension.Undefined
            }

            // A fixed layout value wins over the measured size when it is larger than the padding.
            // MATCH_PARENT (-1) is never larger, so it always falls through.
            if (param - paddingSize > 0) {
                return Dimension.Px(param - paddingSize)
            }

            // measured parameter
            if (viewSize - paddingSize > 0) {
                // Measured size is used only when it is larger than the padding. Zero means the
                // view has not been measured yet.
                return Dimension.Px(viewSize - paddingSize)
            }

            // Null means not measured yet, and callers wait for a later layout.
            return null
        }
    }
}
