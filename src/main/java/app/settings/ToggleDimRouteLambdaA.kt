package app.settings

import app.util.enterSlideTransition
import r.NavBackStackEntry

/** Settings navigation transition lambda (enter slide, disabled). */
object ToggleDimRouteLambdaA : (NavBackStackEntry) -> Any {
    /**
     * Same as ToggleOnRouteLambdaA, but with enter = false.
     */
    override fun invoke(entry: NavBackStackEntry): Any =
        enterSlideTransition(false)
}
