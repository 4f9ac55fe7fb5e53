/*
 * Chooses the enter animation from the target route name. The select_grinder and subscription
 * routes get the modal enter transition, and other routes get popEnterTransition(false). Only that
 * fallback flag differs from ModalEnterTransition, which passes true.
 */
package app.recipe.nav

import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentTransitionScope
import app.util.EmailCredentialFactory
import app.util.popEnterTransition
import app.util2.RouteUtils

object SelectGrinderEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {

    override fun invoke(transitionContext: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        return when (val destinationRoute = RouteUtils.routeName(transitionContext.targetState.destination)) {
            "select_grinder" -> EmailCredentialFactory.modalEnterTransition()
            "subscription" -> EmailCredentialFactory.modalEnterTransition()
            else -> popEnterTransition(false)
        }
    }
}
