package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

/** Same as [PopTransitionOnDestination] but with the flag off. */
internal object PopTransitionOffDestination : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Calls enterSlideTransition with false, the same result as the fallback branch of
     * SubscriptionGateWithCOff.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        enterSlideTransition(false)
}
