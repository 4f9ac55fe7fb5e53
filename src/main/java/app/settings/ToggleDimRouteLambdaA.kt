package app.settings

import app.util.MiscUtils
import androidx.navigation.NavBackStackEntry

/** Settings navigation transition lambda (enter slide, disabled). */
object ToggleDimRouteLambdaA : (NavBackStackEntry) -> Any {
    /**
     * Same as ToggleOnRouteLambdaA, but with enter = false.
     */
    override fun invoke(entry: NavBackStackEntry): Any =
        MiscUtils.enterSlideTransition(enter = false)
}
