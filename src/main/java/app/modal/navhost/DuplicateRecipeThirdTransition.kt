/*
 * Picks the enter transition from the route being left: arriving from "duplicate_recipe" uses
 * EmailCredentialFactory.noEnterTransition(), and any other origin gets
 * exitSlideTransition(false).
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.exitSlideTransition
import app.util2.RouteUtils

internal object DuplicateRecipeThirdTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(ctx: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Only the origin's route name matters; the incoming destination itself is never
        // inspected.
        return when (RouteUtils.routeName(ctx.initialState.destination)) {
            "duplicate_recipe" -> EmailCredentialFactory.noEnterTransition()
            else -> exitSlideTransition(false)
        }
    }
}
