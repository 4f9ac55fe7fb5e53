/*
 * Navigation transition lambda that ignores its scope and returns enterSlideTransition(true),
 * typed as ExitTransition?. It returns the same value as VisibleEnterTransitionAlt.
 */
package app.settings

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

internal object VisibleEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        return enterSlideTransition(true)
    }

}
