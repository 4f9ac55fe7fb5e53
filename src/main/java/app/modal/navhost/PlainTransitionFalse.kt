/*
 * An enter-transition function object that ignores its scope and returns
 * exitSlideTransition(false) for every origin and target route, so it fits any enterTransition
 * parameter.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

internal object PlainTransitionFalse :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(ctx: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return exitSlideTransition(false)
    }
}
