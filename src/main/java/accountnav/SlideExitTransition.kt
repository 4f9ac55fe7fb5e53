package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.exitSlideTransition

object SlideExitTransition : AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition {

    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // This checks the leaving destination. Any other route calls exitSlideTransition with
        // false.
        return if (p1.initialState.destination.route == "account/reset_password") {
            EmailCredentialFactory.resetPasswordExit()
        } else exitSlideTransition(false)
    }

}
