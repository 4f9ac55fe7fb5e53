package backupsettings

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Backup
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.composables.TitleBar
import app.settings.SectionHeader
import app.settings.SettingsItem
import app.ui.theme.statusError
import app.ui.theme.statusSyncing
import app.ui.theme.statusUpToDate
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.settings.backup.BackupSettingsViewModel
import com.bratavia.aeromatic.ui.screens.settings.backup.BackupStatus
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import c5.d_2
import sync.SyncStatus

@Composable
fun showAccountRequired(modalNavController: NavController) {
    SettingsItem(name = stringResource(id = R.string.account_backup_status_disabled), description = stringResource(id = R.string.account_backup_status_account_required), icon = {}, trailing = {}, nextScreen = { modalNavController.navigate("account") })
}

@Composable
fun BackupSettingsScreen(viewModel: BackupSettingsViewModel, modalNavController: NavController, onDismissRequest: () -> Unit) {
    // System back closes the screen the same way as the title bar's dismiss action.
    BackHandler(onBack = onDismissRequest)
    Scaffold(
            topBar = { TitleBar(title = stringResource(id = R.string.account_backup), icon = Icons.Filled.ArrowBack, onBackClick = onDismissRequest) }
    ) { padding ->
        BackupSettingsContent(viewModel = viewModel, modalNavController = modalNavController, modifier = Modifier.padding(padding))
    }
}

@Composable
fun showCloudBackup(viewModel: BackupSettingsViewModel, modalNavController: NavController) {
    SectionHeader(name = stringResource(id = R.string.account_backup_cloud))

    // premiumEnabled and signedIn must be non-null by now, or the !! throws. Premium is checked
    // first, so a user without premium sees the upgrade prompt even when signed out.
    if (viewModel.premiumEnabled.value!!) {
        if (viewModel.signedIn.value!!) {
            showBackupStatus(viewModel = viewModel)
        } else {
            showAccountRequired(modalNavController = modalNavController)
        }
    } else {
        showUpgradeRequired(modalNavController = modalNavController)
    }
}

@Composable
fun showBackupStatus(viewModel: BackupSettingsViewModel) {
    val isError = viewModel.backupStatus.value == SyncStatus.ERROR

    // The when is exhaustive over SyncStatus, so a new status fails to compile until it is
    // handled here and in the colour mapping below. A null status throws.
    SettingsItem(
            name = stringResource(id = R.string.account_backup_status),
            value =
                    when (viewModel.backupStatus.value!!) {
                        SyncStatus.SYNCING -> stringResource(id = R.string.account_backup_status_syncing)
                        SyncStatus.UP_TO_DATE -> stringResource(id = R.string.account_backup_status_up_to_date)
                        SyncStatus.ERROR -> stringResource(id = R.string.account_backup_status_error)
                        SyncStatus.DISABLED -> stringResource(id = R.string.account_backup_status_disabled)
                    },
            icon = {
                if (viewModel.backupStatus.value == SyncStatus.SYNCING) {
                    // The spinner shows only while syncing. Every other state shows the static
                    // icon.
                    CircularProgressIndicator(modifier = it.scale(0.8f), color = Color.White)
                } else {
                    Icon(imageVector = Icons.Filled.Backup, contentDescription = null, modifier = it, tint = Color.White)
                }
            },
            trailing = {
                // Status indicator coloured by the current backup state
                val color =
                        when (viewModel.backupStatus.value!!) {
                            SyncStatus.SYNCING -> MaterialTheme.colors.statusSyncing
                            SyncStatus.UP_TO_DATE -> MaterialTheme.colors.statusUpToDate
                            // DISABLED uses the error colour, so it looks the same as a failed
                            // backup.
                            SyncStatus.ERROR, SyncStatus.DISABLED -> MaterialTheme.colors.statusError
                        }
                Spacer(modifier = Modifier.background(color, RectangleShape))
            }
    )

    // The retry row exists only in the ERROR state; isError is captured once per composition.
    if (isError) {
        SettingsItem(
                name = stringResource(id = R.string.account_retry_sync),
                icon = {},
                trailing = {},
                nextScreen = {
                    if (viewModel.backupStatus.value != SyncStatus.SYNCING) {
                        // The status is read again at tap time, so taps while a sync is already
                        // running do nothing.
                        Firebase.analytics.logEvent("backup_sync_manual") {}
                        viewModel.accountSyncOrchestrator.start()
                    }
                }
        )
    }
}

@Composable
fun showUpgradeRequired(modalNavController: NavController) {
    SettingsItem(name = stringResource(id = R.string.account_backup_status_disabled), description = stringResource(id = R.string.account_backup_status_upgrade_required), icon = {}, trailing = {}, nextScreen = { modalNavController.navigate("subscription/ACCOUNT") })
}

@Composable
fun BackupSettingsContent(viewModel: BackupSettingsViewModel, modalNavController: NavController, modifier: Modifier = Modifier) {
    val scrollState = rememberScrollState()
    // Keyed on Unit, so this runs once each time the content enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit, block = { BackupSettingsEffect() })
    Column(modifier = modifier.fillMaxSize().verticalScroll(scrollState).padding(vertical = 12.dp)) {
        showCloudBackup(viewModel = viewModel, modalNavController = modalNavController)
    }
}
