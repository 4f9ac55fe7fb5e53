package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitTransition

/** Exit transition with the flag off. */
internal object TransitionOffDestination : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Applied regardless of target route; pairs with TransitionOnDestination, which passes true
     * instead.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        exitTransition(false)
}
