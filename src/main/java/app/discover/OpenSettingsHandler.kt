package app.discover

import androidx.navigation.NavController
import app.subscription.SubscriptionReason

class OpenSettingsHandler(
    private val navigator: NavController
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val route = SubscriptionReason.ADD_RECIPE
        // Always goes to the fixed subscription/SETTINGS route on this controller.
        navigator.navigate("subscription/SETTINGS")
    }
}
