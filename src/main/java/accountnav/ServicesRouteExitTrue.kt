package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition
import app.util.EmailCredentialFactory

/**
 * Exit transition for the services route, chosen by the route it navigates to. Going to
 * "account/delete" or "account/change_password" uses the base exit transition. Any other
 * destination uses enterSlideTransition(true).
 */
object ServicesRouteExitTrue : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // targetState is the entry being navigated to. A null route takes the else branch.
        val exitRoute = scope.targetState.destination.route

        return when (exitRoute) {
            "account/change_password" -> {
                EmailCredentialFactory.baseExitTransition()
            }

            "account/delete" -> {
                EmailCredentialFactory.baseExitTransition()
            }

            else -> {
                enterSlideTransition(true)
            }
        }
    }
}
