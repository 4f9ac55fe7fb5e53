package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.AppTheme2
import app.compose.LocalViewModelStore
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.viewmodel.ViewModelProvider
import com.bratavia.aeromatic.ui.screens.settings.units.UnitSettingsViewModel

internal class UnitSettingsScreen(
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
        // Throws IllegalStateException when no ViewModelStoreOwner is provided, so the view model
        // always has an owner.
        val localViewModelStoreOwner = LocalViewModelStore.current ?: throw IllegalStateException(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        )
        val unitSettingsVm = ViewModelProvider.viewModel(
            localViewModelStoreOwner,
            UnitSettingsViewModel::class.java,
            localViewModelStoreOwner
        )
        // The fully qualified name is required because this class has the same simple name as the
        // screen in app.settings.units.
        app.settings.units.UnitSettingsScreen(
            unitSettingsVm,
            NavigateBackOnSave(
                navController
            )
        )
    }
}
