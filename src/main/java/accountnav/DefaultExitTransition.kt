package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

/**
 * The exit transition is the same for every destination and calls exitSlideTransition with false.
 */
object DefaultExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return exitSlideTransition(false)
    }
}
