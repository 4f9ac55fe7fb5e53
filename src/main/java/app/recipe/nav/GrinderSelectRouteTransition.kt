/*
 * Picks the enter transition from the origin route: coming from "add_grinder" or "edit_grinder"
 * uses EmailCredentialFactory.noEnterTransition(), and every other origin gets
 * popExitTransition(true).
 */
package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.popExitTransition
import app.util.EmailCredentialFactory
import app.util2.RouteUtils

internal object GrinderSelectRouteTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(ctx: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Used as enterTransition for "select_grinder"; arriving from "edit_recipe" takes the else
        // branch.
        return when (RouteUtils.routeName(ctx.initialState.destination)) {
            "add_grinder", "edit_grinder" -> EmailCredentialFactory.noEnterTransition()
            else -> popExitTransition(true)
        }
    }
}
