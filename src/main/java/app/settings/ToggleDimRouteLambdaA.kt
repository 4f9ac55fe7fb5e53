/*
 * Holds a single function that returns an ExitTransition but builds it with
 * enterSlideTransition(false), ignoring its scope. ToggleDimRouteLambdaB returns the same value,
 * so either one fits this function type.
 */
package app.settings

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

/** Settings navigation transition lambda (enter slide, disabled). */
object ToggleDimRouteLambdaA : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? =
        enterSlideTransition(false)
}
