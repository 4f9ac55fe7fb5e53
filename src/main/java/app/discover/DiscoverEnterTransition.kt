/*
 * Provides a navigation enter-transition function object that returns EmailCredentialFactory's
 * default enter transition.
 */
package app.discover

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory

private object DiscoverEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope is ignored, so the initial and target entries never change the result.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = EmailCredentialFactory.defaultEnterTransition()
}
