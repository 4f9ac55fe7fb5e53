/*
 * Navigation transition lambda that ignores its scope and returns exitSlideTransition(false),
 * typed as EnterTransition?. It returns the same value as HiddenExitTransitionB.
 */
package app.settings

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

internal object HiddenExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return exitSlideTransition(false)
    }
}
