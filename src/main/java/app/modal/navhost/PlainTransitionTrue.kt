/*
 * An exit-transition function object that ignores its scope and returns enterSlideTransition(true)
 * for every origin and target route, so it fits any exitTransition parameter.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

internal object PlainTransitionTrue :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(ctx: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return enterSlideTransition(true)
    }
}
