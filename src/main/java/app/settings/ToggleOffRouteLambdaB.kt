package app.settings

import app.util.MiscUtils
import androidx.navigation.NavBackStackEntry

/** Settings navigation transition lambda (exit slide, second variant). */
object ToggleOffRouteLambdaB : (NavBackStackEntry) -> Any {
    /**
     * Ignores the entry and makes the same exit slide call as ToggleOffRouteLambdaA.
     */
    override fun invoke(entry: NavBackStackEntry): Any =
        MiscUtils.exitSlideTransition(enter = false)
}
