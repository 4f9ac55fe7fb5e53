/*
 * Navigation destination that shows TermsOfUseScreen, whose back callback pops the back stack
 * through NavigateBackAction on the same controller.
 */
package app.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.settings2.TermsOfUseScreen

internal class SettingsScreenRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        TermsOfUseScreen(NavigateBackAction(navController))
    }
}
