/*
 * Enter-transition function object for navigation that ignores its scope and returns
 * exitSlideTransition called with true.
 */
package app.settings

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

internal object FadeInTransitionOn : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? =
        exitSlideTransition(true)
}
