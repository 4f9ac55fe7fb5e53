/*
 * Provides a navigation enter-transition function object that returns exitSlideTransition(true)
 * and ignores the transition scope it receives.
 */
package app.discover

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

private object DiscoverSearchEnterTrue : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = exitSlideTransition(true)
}
