package app.settings

import app.util.exitSlideTransition
import r.NavBackStackEntry

/**
 * Settings navigation transition lambda (exit slide).
 */
object ToggleOffRouteLambdaA : (NavBackStackEntry) -> Any {
    /**
     * Ignores the entry and makes the same exit slide call as ToggleOffRouteLambdaB.
     */
    override fun invoke(entry: NavBackStackEntry): Any =
        exitSlideTransition(false)
}
