/*
 * Supplies the enter transition of the add_grinder route as exitSlideTransition(true), ignoring
 * the scope, so it gives the same result as BooleanTrueRoute.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

internal object BooleanTrueRouteB :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        exitSlideTransition(true)
}
