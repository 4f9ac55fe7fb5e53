package app.ui.systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object SystemBarsDefaults {
    /**
     * A 30% opaque black scrim.
     */
    val scrimColor: Color = Color(0f, 0f, 0f, 0.3f)

    /**
     * Darkens a color by compositing [scrimColor] over it.
     */
    val lightContentTransform: (Color) -> Color = { color ->
        scrimColor.compositeOver(color)
    }
}
