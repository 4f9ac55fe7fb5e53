package app.settings

import app.util.exitSlideTransition
import r.NavBackStackEntry

/** Settings navigation transition lambda (exit slide, second variant). */
object ToggleOffRouteLambdaB : (NavBackStackEntry) -> Any {
    /**
     * Ignores the entry and makes the same exit slide call as ToggleOffRouteLambdaA.
     */
    override fun invoke(entry: NavBackStackEntry): Any =
        exitSlideTransition(false)
}
