package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

/**
 * This returns the same enter slide for every route and passes true.
 */
object FadeEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition {

    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return enterSlideTransition(true)

    }
}
