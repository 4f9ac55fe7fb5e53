/*
 * Draws the badge inside the animated visibility block: a Material Badge in palette colours whose
 * text comes from BadgeContent.
 */
package valralix

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette

/**
 * Takes an AnimatedVisibilityScope receiver so an instance fits AnimatedVisibility's content slot.
 */
internal class AnimatedBadgeContent(private val count: Int) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(receiver: AnimatedVisibilityScope) {
        // Colours come from the app palette, not Material badge defaults.
        Badge(
            backgroundColor = ColorPalette.swatch01,
            contentColor = Color.White,
            content = { BadgeContent(count)(this) },
        )
    }
}
