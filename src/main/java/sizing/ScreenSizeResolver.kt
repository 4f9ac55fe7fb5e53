/*
 * Builds a square size from the display metrics, using the larger side for both axes. For example,
 * a 1080 by 2400 screen yields 2400 by 2400.
 */
package sizing

import android.content.Context
import kotlin.math.max

data class ScreenSizeResolver(private val context: Context) : SizeResolver {

    override suspend fun resolve(): Size {
        val displayMetrics = context.resources.displayMetrics

        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // Default sizes to screen size
        val size = max(screenWidth, screenHeight)
        return Size(
            width = Dimension.Px(size),
            height = Dimension.Px(size))
    }
}
