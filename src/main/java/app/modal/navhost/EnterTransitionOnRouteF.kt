/*
 * Transition lambda that disregards its scope and yields exitSlideTransition(true), with Any as
 * its declared result type.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

internal object EnterTransitionOnRouteF : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = exitSlideTransition(true)
}
