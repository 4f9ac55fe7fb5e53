package app.settings

import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.MiscUtils

internal object HiddenEnterTransitionAlt : (NavBackStackEntry) -> EnterTransition? {
    override fun invoke(p1: NavBackStackEntry): EnterTransition? {
        // Returns the same enter transition as HiddenEnterTransition, with false for every entry.
        return MiscUtils.enterSlideTransition(false)
    }
}
