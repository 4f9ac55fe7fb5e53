/*
 * Picks the enter transition from the route of the entry being left. Arriving from
 * "account/reset_password" uses EmailCredentialFactory's enter transition. Any other route,
 * including a null one, uses exitSlideTransition(true).
 */
package accountnav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory
import app.util.exitSlideTransition

object ResetPasswordEnterTransition2: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return when (p1.initialState.destination.route) {
            "account/reset_password" -> EmailCredentialFactory.enterTransition()
            else -> exitSlideTransition(true)
        }
    }
}
