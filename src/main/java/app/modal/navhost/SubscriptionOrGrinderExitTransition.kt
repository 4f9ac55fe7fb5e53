/*
 * Exit transition that treats "subscription" and "select_grinder" alike. When the target entry has
 * either route name, it returns EmailCredentialFactory.exitSubscriptionTransition(); any other
 * target gets exitSlideTransition(false).
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.exitSlideTransition
import app.util2.RouteUtils

internal object SubscriptionOrGrinderExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        val entry = scope.targetState
        // Evaluated once from targetState, the entry being navigated to, and then compared against
        // both route names.
        val route = RouteUtils.routeName(entry.destination)
        return if (route == "subscription" || route == "select_grinder") {
            EmailCredentialFactory.exitSubscriptionTransition()
        } else {
            exitSlideTransition(false)
        }
    }
}
