package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.ExitTransition

object DefaultNavRouteLambda : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {
    /**
     * Returns ExitTransition.None for every route and ignores the scope.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): Any? = ExitTransition.None
}
