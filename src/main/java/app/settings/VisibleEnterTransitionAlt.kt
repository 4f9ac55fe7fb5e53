package app.settings

import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.MiscUtils

internal object VisibleEnterTransitionAlt : (NavBackStackEntry) -> EnterTransition? {
    override fun invoke(p1: NavBackStackEntry): EnterTransition? {
        // Returns the same enter transition as VisibleEnterTransition, with true for every entry.
        return MiscUtils.enterSlideTransition(true)
    }
}
