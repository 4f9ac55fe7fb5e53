/*
 * Enter-transition lambda that returns EnterTransition.None for any scope, so the incoming
 * destination appears without animation.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

internal object EmptyTransitionRoute : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = EnterTransition.None
}
