/*
 * Returns a2.a_2.G(true) for any scope, the counterpart of HideRecipeTransition's false.
 */
package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

class ShowSubscriptionTransition {
    operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = a2.a_2.G(true)
}
