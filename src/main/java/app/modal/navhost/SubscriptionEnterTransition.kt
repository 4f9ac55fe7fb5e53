package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.MiscUtils
import app.util2.RouteUtils

internal object SubscriptionEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        val entry = scope.initialState
        // initialState is the entry being left, so returning from subscription uses its enter
        // animation; otherwise slide with enter = false.
        return if (RouteUtils.normalize(entry.destination) == "subscription") {
            EmailCredentialFactory.enterSubscriptionTransition()
        } else {
            MiscUtils.enterSlideTransition(enter= false)
        }
    }
}
