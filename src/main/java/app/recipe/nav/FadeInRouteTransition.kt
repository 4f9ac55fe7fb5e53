package app.recipe.nav

import m4.h_2

class FadeInRouteTransition {
    /**
     * Same transition that GrinderRouteDestination uses for select_grinder and subscription.
     */
    operator fun invoke(scope: r.q_2<h_2>) = a2.d_2.V()
}
