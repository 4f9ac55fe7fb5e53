/*
 * Transition lambda with the same result as VisibleExitTransition: the scope is unused, and each
 * call returns exitSlideTransition(true) as an EnterTransition?.
 */
package app.settings

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

internal object VisibleExitTransitionB : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return exitSlideTransition(true)
    }
}
