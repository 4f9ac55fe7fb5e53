/*
 * Transition lambda returning enterSlideTransition(true) for every scope it receives; the result
 * is declared as Any.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

internal object EnterTransitionOnRouteC : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = enterSlideTransition(true)
}
