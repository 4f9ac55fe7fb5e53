package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.popEnterTransition

/** Pop-enter transition with the flag on. */
internal object TransitionOnAltDestination : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Pop-enter ignores the routes involved; TransitionOffAltDestination differs only in passing
     * false.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        popEnterTransition(true)
}
