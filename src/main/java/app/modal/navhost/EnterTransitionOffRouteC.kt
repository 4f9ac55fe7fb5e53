/*
 * Transition lambda returning exitSlideTransition(false) for every scope it receives; the result
 * is declared as Any.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

internal object EnterTransitionOffRouteC : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = exitSlideTransition(false)
}
