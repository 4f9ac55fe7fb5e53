/*
 * Picks the exit transition from the entry being navigated to. If its route name equals
 * "subscription", the result is EmailCredentialFactory.exitSubscriptionTransition(); any other
 * target gets exitSlideTransition(false).
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.exitSlideTransition
import app.util2.RouteUtils

internal object SubscriptionExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        // targetState is the incoming entry, so the check looks at the destination of the
        // navigation.
        val entry = scope.targetState
        return if (RouteUtils.routeName(entry.destination) == "subscription") {
            EmailCredentialFactory.exitSubscriptionTransition()
        } else {
            exitSlideTransition(false)
        }
    }
}
