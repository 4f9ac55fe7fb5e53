/*
 * Exit transition that ignores its scope and the states in it, returning
 * EmailCredentialFactory.exitTransition() on every destination change it is attached to.
 */
package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory

object ScreenExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        return EmailCredentialFactory.exitTransition()
    }
}
