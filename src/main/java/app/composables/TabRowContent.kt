/*
 * Draws a header box with a vertical gradient from the theme's gradientStart colour to its
 * gradientEnd colour, followed by headerStyle. Inside the box, a 40.dp full-width graphic sits at
 * the top with text below it. The text is shifted down by the current value of activeTap.
 */
package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import modifiers.headerStyle
import app.ui.theme.gradientEnd
import app.ui.theme.gradientStart

@Composable
fun TabRowContent(activeTap: State<Dp>) {
    // The background is applied before headerStyle, so the gradient is drawn under whatever that
    // modifier adds.
    val headerModifier = Modifier
        .background(
            Brush.verticalGradient(
                listOf(MaterialTheme.colors.gradientStart, MaterialTheme.colors.gradientEnd)
            )
        )
        .headerStyle()
    Box(headerModifier, Alignment.TopCenter) {
        showGraphic(Modifier.height(40.dp).fillMaxWidth())
        // The 40.dp top padding matches the graphic's height, so the text starts beneath it.
        // Reading activeTap.value during composition means any change to that Dp recomposes the
        // text at the new offset.
        showText(Modifier.padding(12.dp, 40.dp, 12.dp, 12.dp).offset(0.dp, activeTap.value))
    }
}
