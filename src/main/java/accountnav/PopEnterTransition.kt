package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterSlideTransition

object PopEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // This checks the destination being entered. Any other route calls enterSlideTransition
        // with true.
        return if (p1.targetState.destination.route == "account/reset_password") {
            EmailCredentialFactory.resetPasswordExit()
        } else enterSlideTransition(true)
    }
}
