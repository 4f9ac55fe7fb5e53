/*
 * Exit-transition function object for navigation that ignores its scope and returns
 * enterSlideTransition called with false.
 */
package app.settings

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

internal object SlideOutTransitionOff : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? =
        enterSlideTransition(false)
}
