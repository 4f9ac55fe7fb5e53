package com.bratavia.aeromatic.ui.screens.modal.notificationpermission

import androidx.lifecycle.ViewModel
import app.flow.SettingsEditor
import app.manager.StartupModalController

/**
 * Holds no state of its own and only exposes these two dependencies.
 */
class NotificationPermissionViewModel(
    val settingsFlow: SettingsEditor,
    val startupModalManager: StartupModalController
): ViewModel()
