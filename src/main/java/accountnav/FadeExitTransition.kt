package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterSlideTransition

/**
 * This returns an ExitTransition keyed on targetState. Any other route calls enterSlideTransition
 * with false.
 */
object FadeExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return if (p1.targetState.destination.route == "account/reset_password") {
            EmailCredentialFactory.resetPasswordExit()
        } else enterSlideTransition(false)
    }

}
