/*
 * Callback that navigates to a subscription route whose second path segment is the string
 * interpolation of SubscriptionReason.ADD_FREE_RECIPE.
 */
package app.modal.navhost

import androidx.navigation.NavHostController
import app.subscription.SubscriptionReason

internal class SubscriptionAddFreeRecipeAction(private val navigator: NavHostController) : () -> Unit {
    override operator fun invoke() {
        navigator.navigate("subscription/${SubscriptionReason.ADD_FREE_RECIPE}")
    }
}
