/*
 * Exit-transition lambda that returns ExitTransition.None for any scope, so the outgoing
 * destination disappears without animation.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

internal object EmptyTransitionRouteB : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = ExitTransition.None
}
