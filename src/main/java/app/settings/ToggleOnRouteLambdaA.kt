package app.settings

import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

/**
 * Settings navigation transition lambda (enter slide, enabled).
 */
object ToggleOnRouteLambdaA : (NavBackStackEntry) -> Any {
    /**
     * Ignores the entry and makes the same call as ToggleOnRouteLambdaB.
     */
    override fun invoke(entry: NavBackStackEntry): Any =
        enterSlideTransition(true)
}
