package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterSlideTransition

object ResetPasswordPopEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // This checks the destination being returned to (targetState). Other routes slide in with
        // false.
        return if (p1.targetState.destination.route == "account/reset_password") {
            EmailCredentialFactory.resetPasswordExit()
        } else enterSlideTransition(false)
    }
}
