/*
 * Builds the backup settings destination from two controllers. The Hilt-provided
 * BackupSettingsViewModel and modalNavController are passed on unchanged, while dismissing the
 * screen pops navController through PopBackStackAction2. The scope and entry arguments are not
 * read.
 */
package app.settings

import androidx.navigation.NavController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.ui.screens.settings.backup.BackupSettingsViewModel

/**
 * Keep the two controllers in their roles: if they were swapped, dismissing would pop the modal
 * stack instead of navController.
 */
internal class BackupSettingsScreen(private val modalNavController: NavController,
    private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val backupSettingsViewModel: BackupSettingsViewModel = hiltViewModel()
        // The back callback is built from navController; the modal controller opens the account
        // and upgrade flows.
        backupsettings.BackupSettingsScreen(
            viewModel = backupSettingsViewModel,
            modalNavController = modalNavController,
            onDismissRequest = PopBackStackAction2(
                navigator = navController
            )
        )
    }
}
