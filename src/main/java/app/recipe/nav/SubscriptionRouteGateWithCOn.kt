package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterSlideTransition
import app.util2.RouteUtils

/**
 * Same as [SubscriptionRouteGateWithC] with the slide flag on.
 */
internal object SubscriptionRouteGateWithCOn : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        if (RouteUtils.routeName(scope.initialState.destination).let { it == "subscription" || it == "select_grinder" }) {
            EmailCredentialFactory.noTransition()
        } else {
            enterSlideTransition(true)
        }
}
