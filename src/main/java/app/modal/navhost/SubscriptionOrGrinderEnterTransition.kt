/*
 * Enter transition that treats "subscription" and "select_grinder" alike. When the entry being
 * left has either route name, it returns EmailCredentialFactory.enterSubscriptionTransition(); for
 * example, leaving "recipes" gives enterSlideTransition(false).
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterSlideTransition
import app.util2.RouteUtils

internal object SubscriptionOrGrinderEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        val entry = scope.initialState
        // The route name is computed once and reused for both comparisons.
        val route = RouteUtils.routeName(entry.destination)
        return if (route == "subscription" || route == "select_grinder") {
            EmailCredentialFactory.enterSubscriptionTransition()
        } else {
            enterSlideTransition(false)
        }
    }
}
