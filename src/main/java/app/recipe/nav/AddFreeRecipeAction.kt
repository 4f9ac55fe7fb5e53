package app.recipe.nav

import app.subscription.SubscriptionReason
import m4.o0_2

class AddFreeRecipeAction(
        private val navController: o0_2,
) : () -> Unit {
    override fun invoke() {
        // The reason enum's string form becomes the path segment after "subscription/".
        navController.k("subscription/${SubscriptionReason.ADD_FREE_RECIPE}")
    }
}
