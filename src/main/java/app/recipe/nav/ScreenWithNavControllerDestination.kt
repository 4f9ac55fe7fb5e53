/*
 * Adapts SubscriptionRoute to the content shape of a navigation destination. It passes the route
 * the controller and the current back-stack entry; the animated scope is accepted but unused.
 */
package app.recipe.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.subscription.compose.SubscriptionRoute

/** Wraps [SubscriptionRoute] for [NavHost.composable] content. */
internal class ScreenWithNavControllerDestination(
    private val navController: NavHostController,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // No arguments are extracted here; the whole entry is forwarded unchanged.
        SubscriptionRoute(navController, backStackEntry)
    }
}
