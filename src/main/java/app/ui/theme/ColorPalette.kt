/*
 * Holds the app's raw colour constants as numbered swatches, then gives a few of them role names.
 * The theme palettes and the Colors extension properties elsewhere read these swatches directly,
 * so changing one swatch changes every palette slot or alias that refers to it. Each value is a
 * 32-bit ARGB literal whose top byte is alpha, so FF is fully opaque.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

object ColorPalette {
    val swatch01 = Color(0xFF3380EC)

    val swatch02 = Color(0xFF2370DC)

    val swatch03 = Color(0xFF0D495C)

    val swatch04 = Color(0xFF105870)

    val swatch05 = Color(0xFF1088B8)

    val swatch06 = Color(0xFF29B4E3)

    val swatch07 = Color(0xFFC1E8F6)

    val swatch08 = Color(0xFFE6EDF0)

    val swatch09 = Color(0xFF080808)

    val swatch10 = Color(0xFF1C1C1E)

    val swatch11 = Color(0xFFA2845D)

    val swatch12 = Color(0xFFAC8E68)

    val swatch13 = Color(0xFF194099)

    val swatch14 = Color(0xFF047AFF)

    val swatch15 = Color(0xFF0B84FF)

    val swatch16 = Color(0xFF1A60E6)

    val swatch17 = Color(0xFF13ACF9)

    val swatch18 = Color(0xFF272629)

    val swatch19 = Color(0xFF363B40)

    val swatch20 = Color(0xFF3B3D3E)

    val swatch21 = Color(0xFF66696B)

    val swatch22 = Color(0xFF7D8389)

    val swatch23 = Color(0xFFC8C8C8)

    val swatch24 = Color(0xFFD9D9D9)

    val swatch25 = Color(0xFFECEEF1)

    val swatch26 = Color(0xFFEEEEEE)

    val swatch27 = Color(0xFFF3F3F5)

    val swatch28 = Color(0xFF08B473)

    val swatch29 = Color(0xFF12B880)

    val swatch30 = Color(0xFF5856D6)

    val swatch31 = Color(0xFF5D5CE6)

    val swatch32 = Color(0xFF00C7BE)

    val swatch33 = Color(0xFF63E6E2)

    val swatch34 = Color(0xFFFF4D00)

    val swatch35 = Color(0xFFFF9503)

    val swatch36 = Color(0xFFFF9E0B)

    val swatch37 = Color(0xFFFF2C55)

    val swatch38 = Color(0xFFFF375F)

    val swatch39 = Color(0xFFF43A2E)

    val swatch40 = Color(0xFFF44237)

    /**
     * Unlike the opaque swatches, swatch41 to swatch44 have an alpha byte below FF, so they blend
     * with whatever is drawn beneath them.
     */
    val swatch41 = Color(0x0D000306)

    val swatch42 = Color(0x4C8E8E93)

    val swatch43 = Color(0x26F9FCFF)

    /**
     * swatch44 is black with a partial alpha, so it only darkens what lies behind it.
     */
    val swatch44 = Color(0x60000000)

    val swatch45 = Color(0xFF3CA5EA)

    val swatch46 = Color(0xFF4CB5FA)

    val swatch47 = Color(0xFFBE9C7C)

    val swatch48 = Color(0xFF30B0C7)

    val swatch49 = Color(0xFF40C8E0)

    val swatch50 = Color(0xFFF0F0F0)

    val swatch51 = Color(0xFFF7F7F7)

    val swatch52 = Color(0xFFFFCC00)

    /**
     * Named colours, each one of the swatches above.
     */
    val cardLight = swatch50

    /**
     * Object properties are initialised in declaration order, so these aliases must stay below the
     * swatches they name.
     */
    val cardDark = swatch18

    /**
     * The names on these aliases are used as they stand; each one holds the same colour value as
     * the swatch it is assigned.
     */
    val AeropressBackgroundLight = swatch08

    val AeropressBackgroundDark = swatch04

    val AeropressTextLight = swatch03

    val ProgressColor = swatch17

    val StepDividerColor = swatch42

    val iconBackground = swatch07
}
