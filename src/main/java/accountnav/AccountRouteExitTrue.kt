package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

/**
 * Exit transition that ignores the scope and returns enterSlideTransition(true). AccountScreen
 * uses it as the reset-password route's exit transition.
 */
object AccountRouteExitTrue : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return enterSlideTransition(true)
    }
}
