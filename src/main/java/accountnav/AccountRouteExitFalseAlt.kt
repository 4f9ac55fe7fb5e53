package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

/**
 * Despite its name, this yields an EnterTransition from exitSlideTransition(false), and it ignores
 * the scope. AccountScreen uses it as the change-password route's pop-enter transition.
 */
object AccountRouteExitFalseAlt : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return exitSlideTransition(false)
    }
}
