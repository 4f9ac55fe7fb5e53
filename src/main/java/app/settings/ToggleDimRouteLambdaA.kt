package app.settings

import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

/** Settings navigation transition lambda (enter slide, disabled). */
object ToggleDimRouteLambdaA : (NavBackStackEntry) -> Any {
    /**
     * Same as ToggleOnRouteLambdaA, but with enter = false.
     */
    override fun invoke(entry: NavBackStackEntry): Any =
        enterSlideTransition(false)
}
