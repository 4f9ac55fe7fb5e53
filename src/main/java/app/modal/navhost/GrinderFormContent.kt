/*
 * Enter-transition callback that resolves the route name of the destination being entered, using
 * RouteUtils.routeName on the target entry's destination, and picks a transition from that name.
 * It keeps no state, so the same object can serve every navigation call.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util2.RouteUtils
import app.util.EmailCredentialFactory
import app.util.exitTransition

object GrinderFormContent : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(
        p1: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition? {
        val route = RouteUtils.routeName((p1.targetState as NavBackStackEntry).destination)
        // Only add_grinder and edit_grinder get the form enter transition; every other destination
        // uses exitTransition(false).
        return if (route == "add_grinder" || route == "edit_grinder") EmailCredentialFactory.formEnterTransition()
        else exitTransition(false)
    }

}
