/*
 * Opens the subscription route with ADD_FREE_RECIPE as its reason argument, as a no-argument
 * callback.
 */
package app.recipe.nav

import app.subscription.SubscriptionReason
import androidx.navigation.NavHostController

class AddFreeRecipeAction(
        private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("subscription/${SubscriptionReason.ADD_FREE_RECIPE}")
    }
}
