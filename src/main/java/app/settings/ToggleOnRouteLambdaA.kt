/*
 * Holds a single function that returns an ExitTransition but builds it with
 * enterSlideTransition(true), ignoring its scope. It differs from the Dim variants only in passing
 * true instead of false.
 */
package app.settings

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

/**
 * Settings navigation transition lambda (enter slide, enabled).
 */
object ToggleOnRouteLambdaA : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? =
        enterSlideTransition(true)
}
