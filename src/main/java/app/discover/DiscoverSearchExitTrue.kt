/*
 * Provides a navigation exit-transition function object that returns enterSlideTransition(true)
 * and ignores the transition scope it receives.
 */
package app.discover

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

private object DiscoverSearchExitTrue : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = enterSlideTransition(true)
}
