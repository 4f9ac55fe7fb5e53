/*
 * Sets bar colors and icon appearance on an Android window through a WindowInsetsControllerCompat
 * built from the window and view. For each bar it first requests dark icons, then reads the flag
 * back. If dark icons were asked for but are not reported, the color is passed through
 * transformColorForLightContent first. A null window skips the controller and every write, so each
 * call does nothing.
 */
package app.ui.systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

internal class WindowSystemBarsStyler(
    view: View,
    private val window: Window?,
) : SystemBarStyle {
    @Suppress("DEPRECATION")
    private val windowInsetsController = window?.let { WindowInsetsControllerCompat(it, view) }

    override fun applyStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        windowInsetsController?.isAppearanceLightStatusBars = darkIcons
        // Dark icons were requested but can't be shown, so the color is adjusted instead.
        window?.statusBarColor =
            if (darkIcons && windowInsetsController?.isAppearanceLightStatusBars != true) {
                transformColorForLightContent(color)
            } else {
                color
            }.toArgb()
    }

    override fun applyNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        windowInsetsController?.isAppearanceLightNavigationBars = darkIcons
        // isNavigationBarContrastEnforced exists only from API 29 (Q), so older versions ignore
        // the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced =
                navigationBarContrastEnforced
        }
        // Dark icons were requested but can't be shown, so the color is adjusted instead.
        window?.navigationBarColor =
            if (darkIcons && windowInsetsController?.isAppearanceLightNavigationBars != true) {
                transformColorForLightContent(color)
            } else {
                color
            }.toArgb()
    }
}
