package app.settings

import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.MiscUtils

internal object VisibleExitTransitionAlt : (NavBackStackEntry) -> ExitTransition? {
    override fun invoke(p1: NavBackStackEntry): ExitTransition? {
        // Returns the same exit transition as VisibleExitTransition, with true for every entry.
        return MiscUtils.exitSlideTransition(true)
    }
}
