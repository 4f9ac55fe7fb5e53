/*
 * Picks the exit transition from the route being opened: leaving toward "duplicate_recipe" uses
 * EmailCredentialFactory.noExitTransition(), and any other target gets
 * enterSlideTransition(false).
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterSlideTransition
import app.util2.RouteUtils

internal object DuplicateRecipeFourthTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(ctx: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // targetState is the entry navigated to, so the target decides, not this destination.
        return when (RouteUtils.routeName(ctx.targetState.destination)) {
            "duplicate_recipe" -> EmailCredentialFactory.noExitTransition()
            else -> enterSlideTransition(false)
        }
    }
}
