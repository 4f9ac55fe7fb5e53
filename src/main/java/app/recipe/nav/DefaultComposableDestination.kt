/*
 * Supplies an enter-transition function object that always returns
 * EmailCredentialFactory.noTransition(). Its type fits a navigation destination's enter slot.
 */
package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory

/** Enter without animation. */
internal object DefaultComposableDestination : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope is never read, so every origin and target route gets the same result.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        EmailCredentialFactory.noTransition()
}
