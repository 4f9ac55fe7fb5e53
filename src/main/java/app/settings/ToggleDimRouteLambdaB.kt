package app.settings

import app.util.MiscUtils
import androidx.navigation.NavBackStackEntry

/** Settings navigation transition lambda (enter slide, disabled, second variant). */
object ToggleDimRouteLambdaB : (NavBackStackEntry) -> Any {
    /**
     * Same as ToggleDimRouteLambdaA; the entry is ignored.
     */
    override fun invoke(entry: NavBackStackEntry): Any =
        MiscUtils.enterSlideTransition(enter = false)
}
