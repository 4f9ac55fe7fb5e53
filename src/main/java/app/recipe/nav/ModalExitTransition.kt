package app.recipe.nav

import androidx.navigation.NavBackStackEntry
import app.navigation.transition.NavTransitionContext
import androidx.compose.animation.AnimatedContentTransitionScope
import app.util.EmailCredentialFactory
import app.util.exitTransition
import app.util2.RouteNameParser

/**
 * Leaving select_grinder or subscription uses the modal exit; other routes use
 * exitTransition(false).
 */
object ModalExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {

    override fun invoke(transitionContext: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        // Keyed on the entry being left, not the target; the cast throws if it is not a
        // NavBackStackEntry.
        return when (val destinationRoute = RouteNameParser.parse((transitionContext.initialEntry as NavBackStackEntry).route)) {
            "select_grinder" -> EmailCredentialFactory.modalExitTransition()
            "subscription" -> EmailCredentialFactory.modalExitTransition()
            else -> exitTransition(false)
        }
    }
}
