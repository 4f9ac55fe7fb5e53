/*
 * Holds a single function that returns an ExitTransition but builds it with
 * enterSlideTransition(false), ignoring its scope. It gives the same result as
 * ToggleDimRouteLambdaA and can be used in its place.
 */
package app.settings

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

/** Settings navigation transition lambda (enter slide, disabled, second variant). */
object ToggleDimRouteLambdaB : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? =
        enterSlideTransition(false)
}
