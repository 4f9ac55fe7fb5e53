package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.AppTheme2
import app.navigation.AccountNavigator
import app.navigation.NavContentScope
import app.navigation.RouteEntry
import app.settings2.LicensesScreen

/**
 * Renders LicensesScreen whatever the route arguments are. Its back action calls navigateBack on
 * navController through NavigateBackOnCancel.
 */
internal class SettingsRootScreenFallback(
    private val navController: AccountNavigator
) : Function4<NavContentScope, RouteEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        p1: NavContentScope,
        p2: RouteEntry,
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
