package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.settings2.PrivacyPolicyScreen

/**
 * Renders PrivacyPolicyScreen. The scope and entry are never read, so every entry
 * shows the same screen.
 */
internal class BackupSettingsFallbackScreen(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PrivacyPolicyScreen(
            onBack = NavigateBackOnClick(
                navController = navController
            )
        )
    }
}
