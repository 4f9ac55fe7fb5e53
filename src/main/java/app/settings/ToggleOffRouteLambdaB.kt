package app.settings

import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

/** Settings navigation transition lambda (exit slide, second variant). */
object ToggleOffRouteLambdaB : (NavBackStackEntry) -> Any {
    /**
     * Ignores the entry and makes the same exit slide call as ToggleOffRouteLambdaA.
     */
    override fun invoke(entry: NavBackStackEntry): Any =
        exitSlideTransition(false)
}
