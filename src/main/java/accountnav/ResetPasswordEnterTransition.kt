package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterSlideTransition

object ResetPasswordEnterTransition : AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition {

    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Only an exact match of the entering destination's route gets the reset-password
        // animation. Other routes slide.
        return if (p1.targetState.destination.route == "account/reset_password") {
            EmailCredentialFactory.resetPasswordEnter()
        } else enterSlideTransition(true)
    }
}
