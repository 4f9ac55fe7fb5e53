package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory

/**
 * Supplies the enter transition for the "account" start route. It ignores the transition scope and
 * returns the shared base enter transition from EmailCredentialFactory.
 */
object AccountRouteEnterDefault : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return EmailCredentialFactory.baseEnterTransition()
    }
}
