package app.settings

import androidx.navigation.NavController

/**
 * Navigates to the about screen.
 */
class AboutNavigation(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        // Fixed route; no arguments are passed to the about screen.
        navigator.navigate("settings/about")
    }
}
