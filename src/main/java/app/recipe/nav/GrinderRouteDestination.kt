package app.recipe.nav

import m4.h_2

class GrinderRouteDestination {
    /**
     * Targets named select_grinder or subscription fade. Every other target uses a2.a_2.B(true).
     */
    operator fun invoke(scope: r.q_2<h_2>) = when (cc.b0_2.e(scope.a().B)) {
        "select_grinder", "subscription" -> a2.d_2.V()
        else -> a2.a_2.B(true)
    }
}
