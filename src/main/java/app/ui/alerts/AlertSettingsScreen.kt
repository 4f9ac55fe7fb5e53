/*
 * Shows the sound and alert settings, with one switch for timer sounds and one for background
 * notifications. On first composition and again on every resume, it reads the exact-alarm and
 * notification permission state into the view model, so the switches match what the system
 * currently allows. Each switch and its row click log an analytics event, then launch the
 * view-model update in viewModelScope. toggleNotifications decides between opening system
 * settings, asking for the notification permission, and saving the preference.
 */
package app.ui.alerts

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.composables.TitleBar
import app.settings.SettingsItem
import app.support.onLifecycleEvent
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.settings.alerts.AlertSettingsViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.launch

@Composable
fun AlertSettingsScreen(viewModel: AlertSettingsViewModel, onBack: () -> Unit) {

    // Keyed on Unit, so this runs once when the screen enters composition and fills the permission
    // state before any resume event arrives.
    LaunchedEffect(Unit) {
        viewModel.run {
            alertsEnabled.value = notificationPermissionManager.canScheduleExactAlarms()
            toggleState.value = notificationPermissionManager.canPostNotifications()
        }
    }

    // Permissions can change outside the app, for example in the system settings screen that
    // toggleNotifications opens, so they are read again each time the screen resumes.
    onLifecycleEvent {
        if (it == Lifecycle.Event.ON_RESUME) {
            viewModel.run {
                alertsEnabled.value = notificationPermissionManager.canScheduleExactAlarms()
                toggleState.value = notificationPermissionManager.canPostNotifications()
            }
        }
    }

    BackHandler(onBack = onBack)
    Scaffold(
        topBar = {
            TitleBar(
                title = stringResource(R.string.settings_sounds_and_alerts),
                onBackClick = onBack
            )
        },
        content = { padding ->
            AlertSettingsContent(viewModel, modifier = Modifier.padding(padding))
        }
    )
}

@Composable
fun AlertSettingsContent(viewModel: AlertSettingsViewModel, modifier: Modifier = Modifier) {
    // Starts from currentSettings so the first frame has real values before the flow emits.
    val settings by viewModel.settings.collectAsState(viewModel.currentSettings)
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = 8.dp)
    ) {
        SettingsItem(
            title = stringResource(R.string.settings_timer_sounds_title),
            subtitle = stringResource(R.string.settings_timer_sounds_subtitle),
            trailing = {
                Switch(
                    checked = settings.timerSounds,
                    onCheckedChange = {
                        Firebase.analytics.logEvent("settings_toggle_timer_alarm") {
                            // Logs the value being requested, not the current one: when
                            // timerSounds is true, "false" is logged.
                            param("enabled", (!settings.timerSounds).toString())
                        }
                        viewModel.viewModelScope.launch {
                            viewModel.updateTimerSounds(!settings.timerSounds)
                        }
                    }
                )
            },
            onClick = {
                Firebase.analytics.logEvent("settings_toggle_timer_alarm") {
                    param("enabled", (!settings.timerSounds).toString())
                }
                viewModel.viewModelScope.launch {
                    viewModel.updateTimerSounds(!settings.timerSounds)
                }
            }
        )
        // The switch shows on only when the stored preference, the notification permission and
        // isAlertsEnabled are all true; a stored true with a denied permission shows off, and the
        // subtitle explains why.
        val enabled =
            settings.backgroundNotifications && viewModel.toggleState.value && viewModel.isAlertsEnabled
        val context = LocalContext.current
        // The grant result arrives later through this callback and is written into toggleState,
        // which updates the switch.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.toggleState.value = it
        }
        SettingsItem(
            title = stringResource(R.string.settings_background_notifications),
            subtitle = when {
                // The exact-alarm message takes precedence, because without that access the switch
                // is disabled whatever the notification permission says.
                !viewModel.isAlertsEnabled -> stringResource(R.string.settings_background_notifications_alarm_permission_required)
                settings.backgroundNotifications && !viewModel.toggleState.value -> stringResource(R.string.settings_background_notifications_permission_required)
                else -> null
            },
            trailing = {
                Switch(
                    enabled = viewModel.isAlertsEnabled,
                    checked = enabled,
                    onCheckedChange = {
                        toggleNotifications(viewModel, !enabled, context, launcher)
                    }
                )
            },
            onClick = {
                toggleNotifications(viewModel, !enabled, context, launcher)
            }
        )
    }
}

fun toggleNotifications(
    viewModel: AlertSettingsViewModel,
    enable: Boolean,
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>
) {
    // On Android 12 and later without exact-alarm access, it opens the system page and returns
    // without logging or saving; on older versions it falls through.
    if (!viewModel.isAlertsEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        Intent().run {
            action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
            context.startActivity(this)
        }
        return
    } else if (enable && !viewModel.toggleState.value && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Asks only when turning on, not yet granted, and on Android 13 or later; launch does not
        // wait for the answer, so the preference below is saved whatever the user chooses.
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
    Firebase.analytics.logEvent("settings_toggle_notifications") {
        param("enabled", enable.toString())
    }
    // Runs in viewModelScope, so the write does not depend on this composable staying in
    // composition.
    viewModel.viewModelScope.launch {
        viewModel.setNotificationsEnabled(enable)
    }
}
