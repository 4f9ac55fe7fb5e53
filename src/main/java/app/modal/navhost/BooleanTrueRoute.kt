/*
 * Supplies the forward enter transition of force_upgrade as exitSlideTransition(true), ignoring
 * the scope; BooleanFalseRoute differs only in passing false.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

internal object BooleanTrueRoute :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        exitSlideTransition(true)
}
