package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition
import app.util.EmailCredentialFactory

/**
 * Enter transition for the services route, chosen by the route it is opened from. Coming from
 * change password or delete account uses the base enter transition. Coming from any other route,
 * for example "account", uses exitSlideTransition(true).
 */
object ServicesRouteEnterTrue : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // initialState is the entry being navigated away from. A null route falls through to the
        // else branch.
        val enterRoute = scope.initialState.destination.route

        return when (enterRoute) {
            "account/change_password" -> {
                EmailCredentialFactory.baseEnterTransition()
            }

            "account/delete" -> {
                EmailCredentialFactory.baseEnterTransition()
            }

            else -> {
                exitSlideTransition(true)
            }
        }
    }
}
