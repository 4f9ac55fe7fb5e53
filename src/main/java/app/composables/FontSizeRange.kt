package app.composables

import androidx.compose.ui.unit.TextUnit

/**
 * The smallest and largest font size an AutoResizeText may use.
 */
data class FontSizeRange(val min: TextUnit, val max: TextUnit)
