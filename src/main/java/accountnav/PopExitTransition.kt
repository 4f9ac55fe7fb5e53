package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.exitSlideTransition

object PopExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // This checks the leaving destination. Any other route calls exitSlideTransition with
        // true.
        return if (p1.initialState.destination.route == "account/reset_password") {
            EmailCredentialFactory.resetPasswordEnter()
        } else exitSlideTransition(true)
    }

}
