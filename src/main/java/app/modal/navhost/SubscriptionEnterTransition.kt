/*
 * Picks the enter transition from the entry being left. If its route name, as given by
 * RouteUtils.routeName, equals "subscription", the result is
 * EmailCredentialFactory.enterSubscriptionTransition(); any other route gets
 * enterSlideTransition(false).
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterSlideTransition
import app.util2.RouteUtils

internal object SubscriptionEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        // initialState is the entry navigated away from, so the check looks at the source of the
        // navigation rather than its destination.
        val entry = scope.initialState
        return if (RouteUtils.routeName(entry.destination) == "subscription") {
            EmailCredentialFactory.enterSubscriptionTransition()
        } else {
            enterSlideTransition(false)
        }
    }
}
