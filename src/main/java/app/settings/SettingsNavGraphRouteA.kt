/*
 * Navigation destination that shows SettingsAboutScreen with the controller and a
 * ClearSessionAction built on that same controller.
 */
package app.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.settings2.SettingsAboutScreen

internal class SettingsNavGraphRouteA(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SettingsAboutScreen(navController, ClearSessionAction(navController))
    }
}
