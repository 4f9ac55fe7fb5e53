package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.AppTheme2
import app.compose.LocalViewModelStore
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.viewmodel.ViewModelProvider
import backupsettings.BackupSettingsContent
import com.bratavia.aeromatic.ui.screens.settings.backup.BackupSettingsViewModel

/**
 * Route content for backup settings, holding two navigators: navigator is handed to the content
 * and navController drives back.
 */
internal class BackupSettingsScreen(
    private val navigator: NavHostController,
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
         // Fails fast outside a ViewModelStoreOwner, so the view model is never created without an
         // owner.
         val localViewModelStoreOwner = LocalViewModelStore.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The same owner fills both the first and third arguments.
        val backupSettingsViewModel = ViewModelProvider.viewModel(
            localViewModelStoreOwner,
            BackupSettingsViewModel::class.java,
            localViewModelStoreOwner
        )

        // The back callback is built from navController, not navigator.
        BackupSettingsContent(
            viewModel = backupSettingsViewModel,
            navigator = navigator,
            onNavigateBack = PopBackStackAction2(
                navController = navController
            )
        )
    }


}
