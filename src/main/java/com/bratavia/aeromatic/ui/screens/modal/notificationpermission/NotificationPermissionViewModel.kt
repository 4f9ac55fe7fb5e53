package com.bratavia.aeromatic.ui.screens.modal.notificationpermission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.SettingsEditor
import app.manager.StartupModalController
import app.notificationpermission.enableBackgroundNotificationSettingBlock
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; exposes these two dependencies and turns background notifications on.
 */
class NotificationPermissionViewModel(
    val settingsFlow: SettingsEditor,
    val startupModalManager: StartupModalController
): ViewModel() {
    fun enableBackgroundNotificationSetting() {
        viewModelScope.launch(block = enableBackgroundNotificationSettingBlock(this))
    }
}
