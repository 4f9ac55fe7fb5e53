/*
 * Holds a single function that returns an ExitTransition but builds it with
 * enterSlideTransition(true), ignoring its scope. It gives the same result as ToggleOnRouteLambdaA
 * and can be used in its place.
 */
package app.settings

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

/** Settings navigation transition lambda (enter slide, enabled, second variant). */
object ToggleOnRouteLambdaB : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? =
        enterSlideTransition(true)
}
