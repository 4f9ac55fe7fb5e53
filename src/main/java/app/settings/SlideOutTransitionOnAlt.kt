/*
 * Exit-transition function object that ignores its scope and returns enterSlideTransition(true),
 * the same result as SlideOutTransitionOn.
 */
package app.settings

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

internal object SlideOutTransitionOnAlt : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? =
      enterSlideTransition(true)
}
