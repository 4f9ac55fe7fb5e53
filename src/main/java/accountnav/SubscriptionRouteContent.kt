/*
 * Renders the subscription route by delegating to SubscriptionRoute. It passes along the shared
 * nav controller and the back stack entry.
 */
package accountnav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.subscription.compose.SubscriptionRoute

class SubscriptionRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The back stack entry, which carries the reason and recipeID arguments, is passed through
        // unchanged.
        SubscriptionRoute(navController, backStackEntry)
    }
}
