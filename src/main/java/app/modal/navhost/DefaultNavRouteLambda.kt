package app.modal.navhost

import app.animation.AnimatedContentTransitionScope
import app.animation.EmptyTransition
import app.navigation.RouteEntry

object DefaultNavRouteLambda : (AnimatedContentTransitionScope<RouteEntry>) -> Any? {
    /**
     * Returns EmptyTransition.NONE for every route and ignores the scope.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<RouteEntry>): Any? = EmptyTransition.NONE
}
