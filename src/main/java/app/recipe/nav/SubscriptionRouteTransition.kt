/*
 * Picks the enter transition of "edit_recipe" from the origin route: coming back from
 * "subscription" or "select_grinder" uses EmailCredentialFactory.noEnterTransition(), and every
 * other origin gets exitSlideTransition(true).
 */
package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.exitSlideTransition
import app.util2.RouteUtils

internal object SubscriptionRouteTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(ctx: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // For example, arriving from "recipe" takes the else branch and slides.
        return when (RouteUtils.routeName(ctx.initialState.destination)) {
            "subscription", "select_grinder" -> EmailCredentialFactory.noEnterTransition()
            else -> exitSlideTransition(true)
        }
    }
}
