package app.subscription.compose

import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.ui.screens.modal.subscription.SubscriptionScreen
import com.bratavia.aeromatic.ui.screens.modal.subscription.SubscriptionViewModel

@Composable
fun SubscriptionRoute(navController: m4.k_2, backStackEntry: m4.h_2) {
    val arguments = backStackEntry.a()
    // With no "reason" argument the route composes nothing.
    val reasonName = if (arguments != null) arguments.getString("reason") else null
    if (reasonName != null) {
        // Throws if the stored name matches no SubscriptionReason constant.
        val reason = SubscriptionReason.valueOf(reasonName)
        val owner = i4.a_2.a()
        if (owner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
        }
        val factory = a2.a_2.o(owner)
        val viewModel = i4.b_2.c(SubscriptionViewModel::class.java, owner, factory) as SubscriptionViewModel
        SubscriptionScreen(viewModel, reason) { restored ->
            // Leave this screen, then open the screen the subscription was asked for.
            navController.l()
            if (restored) {
                // Matches ordinals 1 and 4, so reordering SubscriptionReason changes which screen
                // opens; other reasons only close.
                when (reason.ordinal) {
                    1 -> navController.k("add_recipe")
                    4 -> navController.k("add_bean_review")
                }
            }
        }
    }
}
