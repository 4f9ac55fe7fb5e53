package app.recipe.nav

import androidx.navigation.NavBackStackEntry
import app.navigation.transition.NavTransitionContext
import androidx.compose.animation.AnimatedContentTransitionScope
import app.util.EmailCredentialFactory
import app.util.popEnterTransition
import app.util2.RouteNameParser

/**
 * Targets select_grinder and subscription get the modal enter animation; other targets get
 * popEnterTransition(true).
 */
object ModalEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {

    override fun invoke(transitionContext: NavTransitionContext): Any {
        // Matches on the target's parsed route; the cast throws if the entry is not a NavBackStackEntry.
        return when (val destinationRoute = RouteNameParser.parse((transitionContext.targetEntry as NavBackStackEntry).route)) {
            "select_grinder" -> EmailCredentialFactory.modalEnterTransition()
            "subscription" -> EmailCredentialFactory.modalEnterTransition()
            else -> popEnterTransition(true)
        }
    }
}
