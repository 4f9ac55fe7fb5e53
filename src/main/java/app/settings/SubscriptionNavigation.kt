package app.settings

import androidx.navigation.NavController

/**
 * Opens the subscription screen from settings.
 */
class SubscriptionNavigation(
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        // Fixed route string, including the SETTINGS segment; every call goes to the same
        // destination.
        navigator.navigate("subscription/SETTINGS")
    }
}
