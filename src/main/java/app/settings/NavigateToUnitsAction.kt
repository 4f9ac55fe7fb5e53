/*
 * No-argument callback that navigates the given controller to the "settings/units" route.
 */
package app.settings

import androidx.navigation.NavController

internal class NavigateToUnitsAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigate("settings/units")
    }
}
