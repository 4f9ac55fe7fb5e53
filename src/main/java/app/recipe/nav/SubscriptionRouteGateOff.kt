package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.exitSlideTransition
import app.util2.RouteUtils

/** Subscription / select_grinder exit gate with the slide flag off. */
internal object SubscriptionRouteGateOff : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        if (RouteUtils.routeName(scope.targetState.destination).let { it == "subscription" || it == "select_grinder" }) {
            EmailCredentialFactory.noTransitionOn()
        } else {
            exitSlideTransition(false)
        }
}
