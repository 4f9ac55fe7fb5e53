/*
 * Picks the enter transition from the origin route: coming from "add_grinder" or "edit_grinder"
 * uses EmailCredentialFactory.noEnterTransition(), and every other origin gets
 * popExitTransition(true).
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.popExitTransition
import app.util2.RouteUtils

internal object GrinderRouteTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(ctx: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // A route name outside the two listed, including an unexpected one, falls to the else
        // branch.
        return when (RouteUtils.routeName(ctx.initialState.destination)) {
            "add_grinder", "edit_grinder" -> EmailCredentialFactory.noEnterTransition()
            else -> popExitTransition(true)
        }
    }
}
