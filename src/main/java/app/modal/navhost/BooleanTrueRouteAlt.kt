/*
 * Supplies the forward exit transition of force_upgrade as enterSlideTransition(true), ignoring
 * the scope; its pop counterpart BooleanFalseRouteAlt passes false.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

internal object BooleanTrueRouteAlt :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        enterSlideTransition(true)
}
