/*
 * Holds a single enter-transition function that ignores the AnimatedContentTransitionScope it is
 * given and returns EmailCredentialFactory.defaultTransition(), so every destination that uses it
 * animates the same way.
 */
package app.settings

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory

/**
 * Navigation transition lambda for a settings destination.
 */
object SettingsEntryLambda : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? =
        EmailCredentialFactory.defaultTransition()
}
