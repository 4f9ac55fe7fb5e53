package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterSlideTransition

object ResetPasswordPopEnterTransition : AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition {

    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // This checks the destination being returned to (targetState). Other routes slide in with
        // false.
        return if (p1.targetState.destination.route == "account/reset_password") {
            EmailCredentialFactory.resetPasswordEnter()
        } else enterSlideTransition(false)
    }
}
