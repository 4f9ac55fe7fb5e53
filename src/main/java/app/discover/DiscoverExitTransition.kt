/*
 * Provides a navigation exit-transition function object that returns EmailCredentialFactory's
 * default exit transition.
 */
package app.discover

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory

private object DiscoverExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The scope is ignored, so the initial and target entries never change the result.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = EmailCredentialFactory.defaultExitTransition()
}
