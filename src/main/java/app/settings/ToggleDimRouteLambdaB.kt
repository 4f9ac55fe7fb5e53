package app.settings

import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

/** Settings navigation transition lambda (enter slide, disabled, second variant). */
object ToggleDimRouteLambdaB : (NavBackStackEntry) -> Any {
    /**
     * Same as ToggleDimRouteLambdaA; the entry is ignored.
     */
    override fun invoke(entry: NavBackStackEntry): Any =
        enterSlideTransition(false)
}
