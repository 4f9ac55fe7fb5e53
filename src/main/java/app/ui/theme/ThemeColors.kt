/*
 * Maps the colour names that screens use onto Colors properties and ColorPalette swatches. Many
 * names share one source: the secondary-text and empty-state names all read placeholderContent,
 * and the destructive and error names all read surfaceElevated, so changing a source colour moves
 * every name that reads it. Only pickDisabled and pickOutline branch on isLight here, while the
 * swatch-only names do not branch at all. Every getter is @Composable, so these can be read only
 * from composable code.
 */
package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The colour names the screens read from MaterialTheme.colors. Each takes its light and dark value
 * from the palette colours in ThemeContent.kt or straight from ColorPalette's swatches, so it
 * follows the palette that themedContent picked.
 */
val Colors.pickTint: Color
    /**
     * pickTint, pickAccent and pickBadge, and further down the button, dialog, action, filter and
     * progress names, all read primaryText.
     */
    @Composable get() = primaryText

val Colors.pickAccent: Color
    @Composable get() = primaryText

val Colors.pickBadge: Color
    @Composable get() = primaryText

val Colors.pickHighlight: Color
    @Composable get() = accentSelection

val Colors.pickPrimaryText: Color
    @Composable get() = onColor

val Colors.pickSecondaryText: Color
    @Composable get() = placeholderContent

val Colors.pickFooter: Color
    @Composable get() = placeholderContent

val Colors.pickSurface: Color
    @Composable get() = contentTint

val Colors.pickDisabled: Color
    /**
     * The disabled colour is chosen here by mode, swatch23 when light and swatch21 when dark,
     * rather than read from a themed property.
     */
    @Composable get() = if (isLight) ColorPalette.swatch23 else ColorPalette.swatch21

val Colors.pickIcon: Color
    @Composable get() = neutral

val Colors.pickBackground: Color
    @Composable get() = disabledContent

val Colors.pickError: Color
    @Composable get() = surfaceElevated

/**
 * pickSuccess, pickBorder and statusUpToDate all read surfaceBorder, so the success colour and
 * borders always match.
 */
val Colors.pickSuccess: Color
    @Composable get() = surfaceBorder

val Colors.pickBorder: Color
    @Composable get() = surfaceBorder

val Colors.pickHeader: Color
    @Composable get() = warningHeader

/**
 * pickFixed, statusSyncing and starColor all read warning.
 */
val Colors.pickFixed: Color
    @Composable get() = warning

val Colors.pickDivider: Color
    @Composable get() = ColorPalette.swatch42

val Colors.pickOutline: Color
    /**
     * Uses swatch24 when light and swatch19 when dark; DividerLight and DividerDark below hold the
     * same pair.
     */
    @Composable get() = if (isLight) ColorPalette.swatch24 else ColorPalette.swatch19

val Colors.textPrimary: Color
    @Composable get() = onColor

val Colors.timerTextColor: Color
    @Composable get() = onColor

val Colors.textSecondary: Color
    @Composable get() = placeholderContent

val Colors.secondaryContent: Color
    @Composable get() = placeholderContent

val Colors.subtleContentColor: Color
    @Composable get() = placeholderContent

val Colors.promptTextColor: Color
    @Composable get() = placeholderContent

val Colors.emptyResultTextColor: Color
    @Composable get() = placeholderContent

val Colors.emptyStateColor: Color
    @Composable get() = placeholderContent

val Colors.iconTint: Color
    @Composable get() = contentTint

val Colors.buttonBackground: Color
    @Composable get() = primaryText

val Colors.dialogButtonColor: Color
    @Composable get() = primaryText

val Colors.dialogActionColor: Color
    @Composable get() = primaryText

val Colors.actionIconColor: Color
    @Composable get() = primaryText

val Colors.filterIconTint: Color
    @Composable get() = primaryText

val Colors.progressColor: Color
    @Composable get() = primaryText

val Colors.destructive: Color
    @Composable get() = surfaceElevated

val Colors.dismissBackground: Color
    @Composable get() = surfaceElevated

val Colors.targetMarker: Color
    @Composable get() = surfaceElevated

val Colors.statusError: Color
    @Composable get() = surfaceElevated

val Colors.statusUpToDate: Color
    @Composable get() = surfaceBorder

val Colors.statusSyncing: Color
    @Composable get() = warning

val Colors.starColor: Color
    @Composable get() = warning

val Colors.gradientStart: Color
    @Composable get() = accentGradientStart

val Colors.gradientEnd: Color
    @Composable get() = accentGradientEnd

val Colors.listBackground: Color
    @Composable get() = neutral

val Colors.listBackgroundColor: Color
    @Composable get() = neutral

val Colors.cellBackground: Color
    @Composable get() = disabledContent

val Colors.cardBackground: Color
    @Composable get() = disabledContent

val Colors.cellDivider: Color
    @Composable get() = ColorPalette.swatch42

val Colors.dividerColor: Color
    @Composable get() = ColorPalette.swatch42

val Colors.borderColor: Color
    @Composable get() = ColorPalette.swatch42

/**
 * Forwards to pickOutline, so the two always change together.
 */
val Colors.outline: Color
    @Composable get() = pickOutline

/**
 * A 38% black veil over the content behind a panel, the same in both modes.
 */
val Colors.scrim: Color
    @Composable get() = ColorPalette.swatch44

/**
 * Pairs that callers pick between themselves by MaterialTheme.colors.isLight.
 */
val PlaceholderLight = ColorPalette.swatch25

/**
 * PlaceholderDark is the same swatch as the dark value of pickOutline and DividerDark.
 */
val PlaceholderDark = ColorPalette.swatch19

val DividerLight = ColorPalette.swatch24

val DividerDark = ColorPalette.swatch19

val FavoriteLight = ColorPalette.swatch37

val FavoriteDark = ColorPalette.swatch38
