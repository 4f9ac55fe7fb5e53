/*
 * Chooses the exit animation for the destination being left. The select_grinder and subscription
 * routes use EmailCredentialFactory's modal exit transition, and any other route uses
 * exitTransition(false). The result comes back as Any for the caller to cast.
 */
package app.recipe.nav

import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentTransitionScope
import app.util.EmailCredentialFactory
import app.util.exitTransition
import app.util2.RouteUtils

object ModalExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {

    override fun invoke(transitionContext: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        // Keyed on the entry being left, not the target.
        return when (val destinationRoute = RouteUtils.routeName(transitionContext.initialState.destination)) {
            "select_grinder" -> EmailCredentialFactory.modalExitTransition()
            "subscription" -> EmailCredentialFactory.modalExitTransition()
            else -> exitTransition(false)
        }
    }
}
