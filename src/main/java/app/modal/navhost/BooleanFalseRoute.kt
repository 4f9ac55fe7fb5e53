/*
 * Supplies the pop-enter transition of the force_upgrade route as exitSlideTransition(false),
 * built the same way whatever the scope holds.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

internal object BooleanFalseRoute :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        exitSlideTransition(false)
}
