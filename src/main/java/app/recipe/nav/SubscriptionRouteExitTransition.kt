/*
 * Picks the exit transition of "edit_recipe" from the target route: leaving toward "subscription"
 * or "select_grinder" uses EmailCredentialFactory.noExitTransition(), and every other target gets
 * enterSlideTransition(true).
 */
package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterSlideTransition
import app.util2.RouteUtils

internal object SubscriptionRouteExitTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(ctx: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // For example, opening "grind_settings" takes the else branch and slides.
        return when (RouteUtils.routeName(ctx.targetState.destination)) {
            "subscription", "select_grinder" -> EmailCredentialFactory.noExitTransition()
            else -> enterSlideTransition(true)
        }
    }
}
