/*
 * Returns a2.a_2.E(false) for any scope, and ShowAddFreeTransition makes the same call with true.
 */
package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

class HideSubscriptionTransition {
    operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = a2.a_2.E(false)
}
