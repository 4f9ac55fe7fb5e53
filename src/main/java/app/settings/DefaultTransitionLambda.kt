/*
 * Exit-transition function object for navigation: each call ignores its scope and returns what
 * EmailCredentialFactory.defaultExitTransition() produces.
 */
package app.settings

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory

internal object DefaultTransitionLambda : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? =
        EmailCredentialFactory.defaultExitTransition()
}
