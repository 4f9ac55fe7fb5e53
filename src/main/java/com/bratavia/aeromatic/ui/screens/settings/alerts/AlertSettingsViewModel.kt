/*
 * Gives the alert settings screen the settings stream and a one-time snapshot taken at
 * construction. It also holds two local Compose toggles that start true, plus suspend
 * pass-throughs that write the timer-sound and background-notification settings.
 */
package com.bratavia.aeromatic.ui.screens.settings.alerts

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.bratavia.aeromatic.model.Settings
import kotlinx.coroutines.flow.Flow
import app.alarm.ReminderPermissions
import app.flow.SettingsEditor

class AlertSettingsViewModel(
    private val settingsFlow: SettingsEditor,
    val notificationPermissionManager: ReminderPermissions
) : ViewModel() {
    val settings: Flow<Settings> = settingsFlow.getSettingsFlow()
    /**
     * Read once, so later changes appear only through settings.
     */
    val currentSettings: Settings = settingsFlow.getSettings()
    val alertsEnabled = mutableStateOf(true)
    val toggleState = mutableStateOf(true)

    val isAlertsEnabled: Boolean
        get() = alertsEnabled.value

    suspend fun updateTimerSounds(enabled: Boolean) = settingsFlow.setTimerSounds(enabled)

    suspend fun setNotificationsEnabled(enabled: Boolean) = settingsFlow.setBackgroundNotifications(enabled)
}
