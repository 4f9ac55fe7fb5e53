/*
 * Returns a2.a_2.G(false) for any scope, and ShowSubscriptionTransition makes the same call with
 * true.
 */
package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

class HideRecipeTransition {
    operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = a2.a_2.G(false)
}
