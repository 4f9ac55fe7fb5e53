/*
 * Serves as the exit transition of duplicate_recipe in ModalNavHost, so how that screen leaves
 * depends on which destination is being entered.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterSlideTransition
import app.util2.RouteUtils

// Fades out when going to the subscription or grinder selection screen, slides otherwise
internal object SubscriptionGrinderTransitionAlt :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // targetState is the entry being navigated to; only an exact match with either name fades,
        // and any other route name takes enterSlideTransition(true).
        val pr = RouteUtils.routeName(scope.targetState.destination)
        val enter = if((pr == "subscription") || (pr == "select_grinder")) {
            EmailCredentialFactory.fadeOut()
        } else {
            enterSlideTransition(true)
        }
        return enter
    }

}
