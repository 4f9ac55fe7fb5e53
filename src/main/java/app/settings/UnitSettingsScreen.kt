/*
 * Builds the unit settings destination: a Hilt-provided UnitSettingsViewModel and a
 * NavigateBackOnSave callback over navController go to app.settings.units.UnitSettingsScreen. The
 * scope and entry arguments are not read.
 */
package app.settings

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.ui.screens.settings.units.UnitSettingsViewModel

internal class UnitSettingsScreen(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val unitSettingsVm: UnitSettingsViewModel = hiltViewModel()
        // The name is fully qualified because this class has the same simple name,
        // UnitSettingsScreen.
        app.settings.units.UnitSettingsScreen(
            unitSettingsVm,
            NavigateBackOnSave(
                navController
            )
        )
    }
}
