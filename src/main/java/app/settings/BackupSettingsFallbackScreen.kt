package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.AppTheme2
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.settings2.PrivacyPolicyScreen

/**
 * Renders PrivacyPolicyScreen. The scope, entry and flag parameters are never read, so every entry
 * shows the same screen.
 */
internal class BackupSettingsFallbackScreen(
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
        PrivacyPolicyScreen(
            onBack = NavigateBackOnClick(
                navController = navController
            )
        )
    }

}
