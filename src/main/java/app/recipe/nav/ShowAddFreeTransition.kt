package app.recipe.nav

import m4.h_2

class ShowAddFreeTransition {
    /**
     * HideSubscriptionTransition makes the same call with false.
     */
    operator fun invoke(scope: r.q_2<h_2>) = a2.a_2.E(true)
}
