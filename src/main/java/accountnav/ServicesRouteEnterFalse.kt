/*
 * Pop-enter transition for the services route. It looks at the route being popped: returning from
 * change password or delete account uses the base enter transition. Returning from any other route
 * uses exitSlideTransition(false).
 */
package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition
import app.util.EmailCredentialFactory

object ServicesRouteEnterFalse : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // On a pop, initialState is the screen being left. destination.route can be null; a null
        // route matches neither literal and takes the else branch.
        val enterRoute = scope.initialState.destination.route

        return when (enterRoute) {
            "account/change_password" -> {
                EmailCredentialFactory.baseEnterTransition()
            }

            "account/delete" -> {
                EmailCredentialFactory.baseEnterTransition()
            }

            else -> {
                exitSlideTransition(false)
            }
        }
    }
}
