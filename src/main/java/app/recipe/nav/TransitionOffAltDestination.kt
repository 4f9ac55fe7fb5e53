package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.popEnterTransition

/** Pop-enter transition with the flag off. */
internal object TransitionOffAltDestination : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Used for every pop-enter regardless of route; only the false flag separates it from
     * TransitionOnAltDestination.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        popEnterTransition(false)
}
