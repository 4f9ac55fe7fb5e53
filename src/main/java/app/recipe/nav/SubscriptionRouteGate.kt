package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.exitSlideTransition
import app.util2.RouteUtils

/** No exit transition when heading to subscription / select_grinder; slide exit (flag off) otherwise. */
internal object SubscriptionRouteGate : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        if (RouteUtils.routeName(scope.targetState.destination).let { it == "subscription" || it == "select_grinder" }) {
            EmailCredentialFactory.noTransitionOn()
        } else {
            exitSlideTransition(false)
        }
}
