package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

/**
 * This returns an ExitTransition for every route and calls exitSlideTransition with true.
 */
object SlideEnterTransition : AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition {

    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return exitSlideTransition(true)
    }
}
