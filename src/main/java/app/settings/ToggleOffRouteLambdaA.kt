package app.settings

import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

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
