/*
 * Transition lambda with the same result as HiddenEnterTransition: the scope is unused, and each
 * call returns enterSlideTransition(false) as an ExitTransition?.
 */
package app.settings

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

internal object HiddenEnterTransitionAlt : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        return enterSlideTransition(false)
    }
}
