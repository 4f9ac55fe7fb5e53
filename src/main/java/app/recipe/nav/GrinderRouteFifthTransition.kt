/*
 * Picks the enter transition from the origin route: coming from "add_grinder" or "edit_grinder"
 * uses EmailCredentialFactory.noEnterTransition(), and every other origin gets
 * popExitTransition(false).
 */
package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.popExitTransition
import app.util2.RouteUtils

internal object GrinderRouteFifthTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(ctx: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Used as popEnterTransition for "select_grinder", so popping back from either grinder
        // form is not slid.
        return when (RouteUtils.routeName(ctx.initialState.destination)) {
            "add_grinder", "edit_grinder" -> EmailCredentialFactory.noEnterTransition()
            else -> popExitTransition(false)
        }
    }
}
