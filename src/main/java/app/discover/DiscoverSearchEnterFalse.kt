/*
 * Provides a navigation enter-transition function object that returns exitSlideTransition(false)
 * and ignores the transition scope it receives.
 */
package app.discover

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

private object DiscoverSearchEnterFalse : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = exitSlideTransition(false)
}
