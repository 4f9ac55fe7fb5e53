package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitTransition

/** Exit transition with the flag on. */
internal object TransitionOnDestination : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Same for every target route; only the true flag differs from TransitionOffDestination.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        exitTransition(true)
}
