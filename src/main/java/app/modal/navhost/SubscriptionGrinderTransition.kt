/*
 * Serves as the enter transition of duplicate_recipe in ModalNavHost, so how that screen appears
 * depends on which destination is being left.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.exitSlideTransition
import app.util2.RouteUtils

// Fades in when coming from the subscription or grinder selection screen, slides otherwise
internal object SubscriptionGrinderTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        // initialState is the entry being navigated away from; its destination name is compared by
        // exact string equality, so any other value takes exitSlideTransition(true).
        val pr = RouteUtils.routeName(scope.initialState.destination)
        val enter = if((pr == "subscription") || (pr == "select_grinder")) {
            EmailCredentialFactory.fadeIn()
        } else {
            exitSlideTransition(true)
        }
        return enter
    }

}
