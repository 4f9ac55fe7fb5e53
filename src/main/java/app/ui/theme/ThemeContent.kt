/*
 * Builds the app's Material theme. It reads the user's theme choice from a settings flow, resolves
 * it to dark or light, and styles the window's system bars. It then wraps content in MaterialTheme
 * with the matching palette, the shared typography and the shared shapes. The Colors extension
 * properties at the end pick extra swatches by isLight, so they follow whichever palette
 * MaterialTheme was given.
 */
package app.ui.theme

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import com.bratavia.aeromatic.model.AppTheme
import app.flow.SettingsEditor
import app.ui.systembars.SystemBarStyle
import app.ui.systembars.SystemBarsDefaults
import app.ui.systembars.WindowSystemBarsStyler

object ThemeContent {
    /**
     * The Colors constructor is called directly, so every slot, including error, onError and
     * isLight, must be given here.
     */
    val darkColorPalette: Colors = Colors(
        primary = ColorPalette.swatch01,
        primaryVariant = ColorPalette.swatch02,
        secondary = ColorPalette.swatch01,
        secondaryVariant = ColorPalette.swatch02,
        background = ColorPalette.swatch09,
        surface = ColorPalette.swatch20,
        error = Color(0xFFCF6679),
        onPrimary = Color.White,
        onSecondary = Color.White,
        onBackground = ColorPalette.swatch24,
        onSurface = Color.White,
        onError = Color.Black,
        isLight = false
    )

    /**
     * lightColors supplies library defaults for the slots left out here, such as error and
     * onError, and sets isLight to true.
     */
    val lightColorPalette: Colors = lightColors(
        primary = ColorPalette.swatch01,
        primaryVariant = ColorPalette.swatch02,
        secondary = ColorPalette.swatch01,
        secondaryVariant = ColorPalette.swatch02,
        background = Color.White,
        surface = ColorPalette.swatch27,
        onPrimary = Color.White,
        onSecondary = Color.White,
        onBackground = Color.Black,
        onSurface = Color.Black
    )

    @Composable
    fun themedContent(settingsFlow: SettingsEditor, content: @Composable () -> Unit) {
        // Passing the current settings as the initial value lets the first composition use real
        // settings instead of waiting for the flow to emit.
        val collectAsState = settingsFlow.getSettingsFlow().collectAsState(settingsFlow.getSettings())
        val settings = collectAsState.value

        val appTheme = settings.appTheme
        // The when has no else branch, so adding an AppTheme value will not compile until it is
        // handled here.
        val darkMode = when (appTheme) {
            // Masking uiMode keeps only the night bits; because LocalConfiguration is read, a
            // system day/night change recomposes this and updates the theme.
            AppTheme.FOLLOW_SYSTEM ->
                (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            AppTheme.LIGHT -> false
            AppTheme.DARK -> true
        }
        val systemBarStyle = SystemBarsDefaults.lightContentTransform
        val localView = LocalView.current
        // Inside a dialog the view's parent provides the dialog's own window, which is styled
        // instead of the activity's.
        val fixWindow = localView.parent as? DialogWindowProvider
        val activityWindow = fixWindow?.window
        var realWindow = activityWindow
        if (activityWindow == null) {
            // Walk up the context wrappers to the hosting activity's window
            var ctx = localView.context
            // If the chain ends at a context that is neither an Activity nor a ContextWrapper, no
            // window is found and the styler receives null.
            while (true) {
                if (ctx is Activity) {
                    realWindow = ctx.window
                    break
                }
                if (ctx is ContextWrapper) {
                    ctx = ctx.baseContext
                } else {
                    realWindow = null
                    break
                }
            }
        }

        val view = localView

        // Keyed on view and window, so a new styler is created only when either changes, not on
        // every recomposition.
        val systemBarsStyler: SystemBarStyle = remember(view, realWindow) {
            WindowSystemBarsStyler(view, realWindow)
        }

        // Runs on each recomposition with a transparent bar colour; the second argument is true in
        // light mode and false in dark mode, so the bars follow the palette chosen below.
        systemBarsStyler.applyBarColors(Color.Transparent, !darkMode, true, systemBarStyle)

        val themeValues = if (darkMode) {
            darkColorPalette
        } else {
            lightColorPalette
        }

        // Typography and shapes are the same in both modes; only the colour palette changes with
        // darkMode.
        MaterialTheme(
            colors = themeValues,
            typography = AppTypography.typography,
            shapes = ThemeDimens.dimens,
            content = content
        )
    }
}

/**
 * Each extension below reads isLight from the palette it is called on, so inside themedContent it
 * tracks darkMode without any extra state.
 */
val Colors.primaryText: Color
    @Composable get() = if (isLight) ColorPalette.swatch14 else ColorPalette.swatch15

val Colors.secondaryText: Color
    @Composable get() = if (isLight) ColorPalette.swatch11 else ColorPalette.swatch12

val Colors.neutral: Color
    @Composable get() = if (isLight) ColorPalette.swatch25 else ColorPalette.swatch19

val Colors.surfaceElevated: Color
    @Composable get() = if (isLight) ColorPalette.swatch39 else ColorPalette.swatch40

val Colors.canvasBackground: Color
    @Composable get() = if (isLight) ColorPalette.swatch24 else ColorPalette.swatch20

val Colors.surfaceBorder: Color
    @Composable get() = if (isLight) ColorPalette.swatch28 else ColorPalette.swatch29

val Colors.accentSelection: Color
    @Composable get() = if (isLight) ColorPalette.swatch05 else ColorPalette.swatch06

val Colors.disabledContent: Color
    /**
     * disabledContent is white in light mode and the dark swatch10 in dark mode.
     */
    @Composable get() = if (isLight) Color.White else ColorPalette.swatch10

val Colors.placeholderContent: Color
    @Composable get() = if (isLight) ColorPalette.swatch21 else ColorPalette.swatch22

val Colors.onColor: Color
    @Composable get() = if (isLight) Color.Black else Color.White

val Colors.contentTint: Color
    @Composable get() = if (isLight) ColorPalette.swatch21 else ColorPalette.swatch23

val Colors.accentGradientStart: Color
    @Composable get() = if (isLight) ColorPalette.swatch35 else ColorPalette.swatch36

val Colors.accentGradientEnd: Color
    @Composable get() = if (isLight) ColorPalette.swatch37 else ColorPalette.swatch38

val Colors.errorAccent: Color
    @Composable get() = if (isLight) ColorPalette.swatch30 else ColorPalette.swatch31

val Colors.success: Color
    @Composable get() = if (isLight) ColorPalette.swatch45 else ColorPalette.swatch46

/**
 * warning returns swatch52 whatever the mode, unlike the other extensions.
 */
val Colors.warning: Color
    @Composable get() = ColorPalette.swatch52

val Colors.warningHeader: Color
    @Composable get() = if (isLight) ColorPalette.swatch48 else ColorPalette.swatch49

val Colors.selectedContent: Color
    @Composable get() = if (isLight) Color.Black else Color.White
