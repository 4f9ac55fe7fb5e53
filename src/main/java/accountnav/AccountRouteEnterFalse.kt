package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

/**
 * Enter transition that ignores the scope and returns exitSlideTransition(false). AccountScreen
 * uses it as the reset-password route's pop-enter transition.
 */
object AccountRouteEnterFalse : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return exitSlideTransition(false)
    }
}
