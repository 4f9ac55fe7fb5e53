package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.enterSlideTransition

/**
 * This returns an EnterTransition keyed on targetState. Any other route calls enterSlideTransition
 * with false.
 */
object FadeExitTransition : AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition {

    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return if (p1.targetState.destination.route == "account/reset_password") {
            EmailCredentialFactory.resetPasswordEnter()
        } else enterSlideTransition(false)
    }

}
