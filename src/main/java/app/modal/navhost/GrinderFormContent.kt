package app.modal.navhost

import app.animation.AnimatedContentTransitionScope
import app.animation.EnterTransition
import app.navigation.RouteEntry
import app.util2.RouteUtils
import app.util.EmailCredentialFactory
import app.util.enterTransition

object GrinderFormContent : (AnimatedContentTransitionScope<RouteEntry>) -> EnterTransition? {
    override fun invoke(
        p1: AnimatedContentTransitionScope<RouteEntry>,
    ): EnterTransition? {
        val route = RouteUtils.routeName((p1.targetState as RouteEntry).destination)
        // Only add_grinder and edit_grinder get the form enter transition; every other destination
        // uses enterTransition(false).
        return if (route == "add_grinder" || route == "edit_grinder") EmailCredentialFactory.formEnterTransition()
        else enterTransition(false)
    }

}
