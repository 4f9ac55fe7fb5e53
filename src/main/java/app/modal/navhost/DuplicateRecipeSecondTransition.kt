/*
 * Picks the exit transition from the route being opened: leaving toward "duplicate_recipe" uses
 * EmailCredentialFactory.noExitTransition(), and any other target gets enterSlideTransition(true).
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterSlideTransition
import app.util2.RouteUtils

internal object DuplicateRecipeSecondTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(ctx: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Only the target's route name matters; the outgoing destination itself is never
        // inspected.
        return when (RouteUtils.routeName(ctx.targetState.destination)) {
            "duplicate_recipe" -> EmailCredentialFactory.noExitTransition()
            else -> enterSlideTransition(true)
        }
    }
}
