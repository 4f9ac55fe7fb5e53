package app.settings

import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.MiscUtils

internal object HiddenEnterTransition : (NavBackStackEntry) -> EnterTransition? {
    override fun invoke(p1: NavBackStackEntry): EnterTransition? {
        // Returns an enter transition for any entry, passing false to enterSlideTransition.
        return MiscUtils.enterSlideTransition(false)
    }
}
