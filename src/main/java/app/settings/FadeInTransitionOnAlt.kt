package app.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

/**
 * Ignores the scope and returns the exit slide transition with the flag set.
 */
internal object FadeInTransitionOnAlt : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
  override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? =
      exitSlideTransition(true)
}
