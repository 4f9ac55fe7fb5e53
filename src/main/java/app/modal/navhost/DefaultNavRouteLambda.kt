package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.animation.EmptyTransition

object DefaultNavRouteLambda : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {
    /**
     * Returns EmptyTransition.NONE for every route and ignores the scope.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): Any? = EmptyTransition.NONE
}
