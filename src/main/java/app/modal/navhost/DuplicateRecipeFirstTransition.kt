/*
 * Picks the enter transition from the route being left: arriving from "duplicate_recipe" uses
 * EmailCredentialFactory.noEnterTransition(), and any other origin gets exitSlideTransition(true).
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition
import app.util.EmailCredentialFactory
import app.util2.RouteUtils

internal object DuplicateRecipeFirstTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(ctx: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // initialState is the entry navigated away from, so the origin decides, not this
        // destination.
        return when (RouteUtils.routeName(ctx.initialState.destination)) {
            "duplicate_recipe" -> EmailCredentialFactory.noEnterTransition()
            else -> exitSlideTransition(true)
        }
    }
}
