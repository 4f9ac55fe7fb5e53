package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

/**
 * The enter transition is the same for every destination and calls enterSlideTransition with true.
 */
object DefaultEnterTransition : AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return enterSlideTransition(true)
    }
}
