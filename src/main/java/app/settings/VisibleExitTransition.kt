package app.settings

import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.MiscUtils

internal object VisibleExitTransition : (NavBackStackEntry) -> ExitTransition? {
    override fun invoke(p1: NavBackStackEntry): ExitTransition? {
        // Returns an exit transition for any entry, passing true to exitSlideTransition.
        return MiscUtils.exitSlideTransition(true)
    }
}
