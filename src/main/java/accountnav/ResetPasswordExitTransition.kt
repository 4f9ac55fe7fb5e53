package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.exitSlideTransition

object ResetPasswordExitTransition : AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition {

    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // This checks the leaving destination (initialState), so the reset-password screen exits
        // with its own animation.
        return if (p1.initialState.destination.route == "account/reset_password") {
            EmailCredentialFactory.resetPasswordExit()
        } else exitSlideTransition(false)
    }
}
