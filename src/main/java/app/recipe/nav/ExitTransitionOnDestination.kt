package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

/** Slide exit with the flag on. */
internal object ExitTransitionOnDestination : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Unconditional slide exit; ScreenTransitionOffDestination is the same call with the flag
     * false.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        exitSlideTransition(true)
}
