/*
 * Describes how a window's status and navigation bars are colored. The default applyBarColors
 * applies one color and icon preference to both bars, calling the status-bar method first and then
 * the navigation-bar method.
 */
package app.ui.systembars

import androidx.compose.ui.graphics.Color

internal interface SystemBarStyle {
    fun applyBarColors(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        applyStatusBarColor(color, darkIcons, transformColorForLightContent)
        applyNavigationBarColor(
            color,
            darkIcons,
            navigationBarContrastEnforced,
            transformColorForLightContent
        )
    }

    fun applyStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    )

    /**
     * Only the navigation bar takes the contrast-enforcement flag; the status-bar method has no
     * counterpart.
     */
    fun applyNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    )
}
