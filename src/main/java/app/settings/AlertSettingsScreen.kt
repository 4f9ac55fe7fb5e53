/*
 * Builds the alert settings destination: it gets an AlertSettingsViewModel through Hilt and passes
 * it to app.ui.alerts.AlertSettingsScreen, with a NavigateBackOnDone callback that pops
 * navController. The scope and entry arguments are not read.
 */
package app.settings

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.ui.screens.settings.alerts.AlertSettingsViewModel

internal class AlertSettingsScreen(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // With no arguments, hiltViewModel() uses the current ViewModelStoreOwner, which inside a
        // NavHost destination is the back stack entry.
        val alertSettingsVm: AlertSettingsViewModel = hiltViewModel()
        // The name is fully qualified so that it does not resolve to this class, which has the
        // same simple name.
        app.ui.alerts.AlertSettingsScreen(
            alertSettingsVm,
            NavigateBackOnDone(
                navController
            )
        )
    }
}
