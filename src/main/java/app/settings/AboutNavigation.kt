package app.settings

import androidx.navigation.NavHostController

/**
 * Navigates to the about screen.
 */
class AboutNavigation(private val navigator: NavHostController) : () -> Unit {
    override fun invoke() {
        // Fixed route; no arguments are passed to the about screen.
        navigator.navigate("settings/about")
    }
}
