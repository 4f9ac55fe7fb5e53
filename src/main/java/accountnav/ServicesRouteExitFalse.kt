package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition
import app.util.EmailCredentialFactory

/**
 * Pop-exit transition for the services route, chosen by the route being revealed. Popping back to
 * change password or delete account uses the base exit transition. Anything else, such as
 * "account", uses enterSlideTransition(false).
 */
object ServicesRouteExitFalse : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // targetState is the entry that becomes visible after the pop. A null route falls through
        // to the else branch.
        val exitRoute = scope.targetState.destination.route

        return when (exitRoute) {
            "account/change_password" -> {
                EmailCredentialFactory.baseExitTransition()
            }

            "account/delete" -> {
                EmailCredentialFactory.baseExitTransition()
            }

            else -> {
                enterSlideTransition(false)
            }
        }
    }
}
