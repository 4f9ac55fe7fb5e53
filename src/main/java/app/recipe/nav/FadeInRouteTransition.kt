/*
 * Wraps a2.d_2.V() as a callable that takes a transition scope over back-stack entries.
 */
package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

class FadeInRouteTransition {
    operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = a2.d_2.V()
}
