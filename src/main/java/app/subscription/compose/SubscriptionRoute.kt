/*
 * Navigation destination for the subscription screen. It reads the reason argument from the back
 * stack entry and gets a Hilt SubscriptionViewModel scoped to the current ViewModelStoreOwner. It
 * then shows SubscriptionScreen, whose callback pops this screen and, when the result is true,
 * navigates onward for some reasons.
 */
package app.subscription.compose

import androidx.compose.runtime.Composable
import app.subscription.SubscriptionReason
import com.bratavia.aeromatic.ui.screens.modal.subscription.SubscriptionScreen
import com.bratavia.aeromatic.ui.screens.modal.subscription.SubscriptionViewModel

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
@Composable
fun SubscriptionRoute(navController: NavController, backStackEntry: NavBackStackEntry) {
    val arguments = backStackEntry.arguments
    // If the argument bundle or the reason key is missing, nothing is composed.
    val reasonName = if (arguments != null) arguments.getString("reason") else null
    if (reasonName != null) {
        // valueOf throws IllegalArgumentException when the name matches no SubscriptionReason
        // constant.
        val reason = SubscriptionReason.valueOf(reasonName)
        val owner = LocalViewModelStoreOwner.current
        if (owner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
        }
        val viewModel = hiltViewModel<SubscriptionViewModel>(owner)
        SubscriptionScreen(viewModel, reason) { restored ->
            // Leave this screen, then open the screen the subscription was asked for.
            navController.popBackStack()
            if (restored) {
                // Targets are chosen by ordinal, so reordering the enum changes them; other
                // ordinals only pop back.
                when (reason.ordinal) {
                    1 -> navController.navigate("add_recipe")
                    4 -> navController.navigate("add_bean_review")
                }
            }
        }
    }
}
