package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterTransition
import app.util2.RouteUtils

/** Coming from add_grinder / edit_grinder: no enter transition; otherwise the standard enter (flag off). */
internal object GrinderFormRouteGate : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        if (RouteUtils.routeName(scope.initialState.destination).let { it == "add_grinder" || it == "edit_grinder" }) {
            EmailCredentialFactory.noTransition()
        } else {
            enterTransition(false)
        }
}
