/*
 * Picks the exit transition from the target route: leaving toward "add_grinder" or "edit_grinder"
 * uses EmailCredentialFactory.noExitTransition(), and every other target gets
 * enterTransition(true).
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterTransition
import app.util2.RouteUtils

internal object GrinderRouteSecondTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(ctx: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // A route name outside the two listed, including an unexpected one, falls to the else
        // branch.
        return when (RouteUtils.routeName(ctx.targetState.destination)) {
            "add_grinder", "edit_grinder" -> EmailCredentialFactory.noExitTransition()
            else -> enterTransition(true)
        }
    }
}
