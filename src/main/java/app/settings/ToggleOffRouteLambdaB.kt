/*
 * Holds a single function that returns an EnterTransition but builds it with
 * exitSlideTransition(false), ignoring its scope. It gives the same result as
 * ToggleOffRouteLambdaA for every call.
 */
package app.settings

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

/** Settings navigation transition lambda (exit slide, second variant). */
object ToggleOffRouteLambdaB : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? =
        exitSlideTransition(false)
}
