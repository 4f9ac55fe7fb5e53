package app.recipe.nav

import androidx.navigation.NavBackStackEntry
import app.navigation.transition.NavTransitionContext
import androidx.compose.animation.AnimatedContentTransitionScope
import app.util.EmailCredentialFactory
import app.util.popEnterTransition
import app.util2.RouteNameParser

/**
 * Same as ModalEnterTransition, except the fallback passes false to popEnterTransition instead of
 * true.
 */
object SelectGrinderEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {

    override fun invoke(transitionContext: NavTransitionContext): Any {
        // The cast throws if the target entry is not a NavBackStackEntry.
        return when (val destinationRoute = RouteNameParser.parse((transitionContext.targetEntry as NavBackStackEntry).route)) {
            "select_grinder" -> EmailCredentialFactory.modalEnterTransition()
            "subscription" -> EmailCredentialFactory.modalEnterTransition()
            else -> popEnterTransition(false)
        }
    }
}
