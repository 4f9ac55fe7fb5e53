package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

/**
 * Enter transition that ignores the scope and returns exitSlideTransition(true). AccountScreen
 * uses it as the change-username route's enter transition.
 */
object AccountRouteEnterTrueBack : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return exitSlideTransition(true)
    }
}
