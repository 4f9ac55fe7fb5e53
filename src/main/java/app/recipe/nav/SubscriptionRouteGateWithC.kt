package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterSlideTransition
import app.util2.RouteUtils

/**
 * When coming from subscription / select_grinder: use noTransition; otherwise [enterSlideTransition] with the flag off.
 */
internal object SubscriptionRouteGateWithC : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        if (RouteUtils.routeName(scope.initialState.destination).let { it == "subscription" || it == "select_grinder" }) {
            EmailCredentialFactory.noTransition()
        } else {
            enterSlideTransition(false)
        }
}
