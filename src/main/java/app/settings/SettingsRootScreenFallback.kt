package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.settings2.LicensesScreen

/**
 * Renders LicensesScreen whatever the route arguments are. Its back action pops the back stack of
 * navController through NavigateBackOnCancel.
 */
internal class SettingsRootScreenFallback(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        LicensesScreen(
            onBack = NavigateBackOnCancel(
                navController = navController
            )
        )
    }
}
