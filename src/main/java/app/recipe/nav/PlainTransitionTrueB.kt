/*
 * An enter-transition function object that ignores its scope and returns exitSlideTransition(true)
 * for every route, serving as enterTransition of the subscription destination.
 */
package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

internal object PlainTransitionTrueB :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(ctx: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return exitSlideTransition(true)
    }
}
