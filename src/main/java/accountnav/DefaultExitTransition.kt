package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

/**
 * The exit transition is the same for every destination and calls exitSlideTransition with false.
 */
object DefaultExitTransition : AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return exitSlideTransition(false)
    }
}
