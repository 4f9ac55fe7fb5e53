package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

/** Slide enter with the flag on. */
internal object PopTransitionOnDestination : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Calls enterSlideTransition, not popEnterTransition; PopTransitionOffDestination passes false
     * instead.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        enterSlideTransition(true)
}
