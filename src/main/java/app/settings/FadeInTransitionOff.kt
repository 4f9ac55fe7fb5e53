package app.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

/**
 * Ignores the scope and returns the exit slide transition with the flag cleared.
 */
internal object FadeInTransitionOff : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? =
        exitSlideTransition(false)
}
