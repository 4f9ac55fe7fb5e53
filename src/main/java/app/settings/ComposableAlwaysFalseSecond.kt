package app.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

/**
 * Ignores the scope; same result as ComposableAlwaysFalse, enterSlideTransition called with false.
 */
object ComposableAlwaysFalseSecond : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return enterSlideTransition(false)
    }
}
