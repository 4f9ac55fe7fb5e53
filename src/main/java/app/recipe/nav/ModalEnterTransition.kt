/*
 * Chooses the enter animation from the target destination's route name. The select_grinder and
 * subscription routes get EmailCredentialFactory's modal enter transition, and any other route
 * gets popEnterTransition(true). The result is typed Any, so callers must cast it.
 */
package app.recipe.nav

import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentTransitionScope
import app.util.EmailCredentialFactory
import app.util.popEnterTransition
import app.util2.RouteUtils

object ModalEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {

    override fun invoke(transitionContext: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        // Matches on the target's route name.
        return when (val destinationRoute = RouteUtils.routeName(transitionContext.targetState.destination)) {
            "select_grinder" -> EmailCredentialFactory.modalEnterTransition()
            "subscription" -> EmailCredentialFactory.modalEnterTransition()
            else -> popEnterTransition(true)
        }
    }
}
