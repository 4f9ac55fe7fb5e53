package app.settings

import app.util.enterSlideTransition
import r.NavBackStackEntry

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
