package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.AppTheme2
import app.compose.LocalViewModelStore
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.viewmodel.ViewModelProvider
import com.bratavia.aeromatic.ui.screens.settings.alerts.AlertSettingsViewModel

internal class AlertSettingsScreen(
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
        // Fails fast when no ViewModelStoreOwner is in composition, so the view model is never
        // resolved without one.
        val storeOwner =
            LocalViewModelStore.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val alertSettingsVm = ViewModelProvider.viewModel(
            storeOwner,
            AlertSettingsViewModel::class.java,
            storeOwner
        )
        // The fully qualified call is needed because this class shares its simple name with the
        // screen in app.ui.alerts.
        app.ui.alerts.AlertSettingsScreen(
            alertSettingsVm,
            NavigateBackOnDone(
                navController
            )
        )
    }
}
