package app.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

/**
 * Ignores the scope and returns the enter slide transition with the flag cleared.
 */
internal object SlideOutTransitionOffAlt : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
  override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? =
      enterSlideTransition(false)
}
