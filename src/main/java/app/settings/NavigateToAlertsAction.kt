/*
 * No-argument callback that navigates the given controller to the "settings/alerts" route.
 */
package app.settings

import androidx.navigation.NavController

internal class NavigateToAlertsAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigate("settings/alerts")
    }
}
