/*
 * Composable route that passes its NavHostController and the current back-stack entry straight to
 * SubscriptionRoute; it never reads the animation scope.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.subscription.compose.SubscriptionRoute

internal class BackStackEntryScreenRoute(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SubscriptionRoute(navigator, entry)
    }
}
