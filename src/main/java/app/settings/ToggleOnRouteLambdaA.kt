package app.settings

import app.util.MiscUtils
import androidx.navigation.NavBackStackEntry

/**
 * Settings navigation transition lambda (enter slide, enabled).
 */
object ToggleOnRouteLambdaA : (NavBackStackEntry) -> Any {
    /**
     * Ignores the entry and makes the same call as ToggleOnRouteLambdaB.
     */
    override fun invoke(entry: NavBackStackEntry): Any =
        MiscUtils.enterSlideTransition(enter = true)
}
