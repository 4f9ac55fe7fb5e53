package app.recipe.nav

import m4.h_2

class HideSubscriptionTransition {
    /**
     * Same call as ShowAddFreeTransition, with false.
     */
    operator fun invoke(scope: r.q_2<h_2>) = a2.a_2.E(false)
}
