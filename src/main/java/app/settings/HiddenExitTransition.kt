package app.settings

import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.MiscUtils

internal object HiddenExitTransition : (NavBackStackEntry) -> ExitTransition? {
    override fun invoke(p1: NavBackStackEntry): ExitTransition? {
        // Returns an exit transition for any entry, passing false to exitSlideTransition.
        return MiscUtils.exitSlideTransition(false)
    }
}
