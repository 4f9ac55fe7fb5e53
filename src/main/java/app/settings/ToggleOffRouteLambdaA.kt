/*
 * Holds a single function that returns an EnterTransition but builds it with
 * exitSlideTransition(false), ignoring its scope. ToggleOffRouteLambdaB returns the same value for
 * the same function type.
 */
package app.settings

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

/**
 * Settings navigation transition lambda (exit slide).
 */
object ToggleOffRouteLambdaA : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? =
        exitSlideTransition(false)
}
