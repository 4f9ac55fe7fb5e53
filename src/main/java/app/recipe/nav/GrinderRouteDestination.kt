/*
 * Chooses a transition from the string cc.b0_2.e returns for the initial destination:
 * select_grinder and subscription get a2.d_2.V(), and any other route gets a2.a_2.B(true).
 */
package app.recipe.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

class GrinderRouteDestination {
    operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = when (cc.b0_2.e(scope.initialState.destination)) {
        "select_grinder", "subscription" -> a2.d_2.V()
        else -> a2.a_2.B(true)
    }
}
