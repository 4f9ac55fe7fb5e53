package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.AppTheme2
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.settings2.LicensesScreen

/**
 * Renders LicensesScreen whatever the route arguments are. Its back action calls navigateBack on
 * navController through NavigateBackOnCancel.
 */
internal class SettingsRootScreenFallback(
    private val navController: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        val localKey = AppTheme2.localKey
        LicensesScreen(
            onBack = NavigateBackOnCancel(
                navController = navController
            )
        )
    }

}
