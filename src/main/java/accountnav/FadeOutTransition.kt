package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

/**
 * This returns the same exit slide for every route and passes false.
 */
object FadeOutTransition : AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return exitSlideTransition(false)
    }
}
