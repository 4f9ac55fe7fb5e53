package app.notificationpermission

import app.flow.SettingsEditor
import com.bratavia.aeromatic.ui.screens.modal.notificationpermission.NotificationPermissionViewModel
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by NotificationPermissionViewModel.enableBackgroundNotificationSetting
fun enableBackgroundNotificationSettingBlock(model: NotificationPermissionViewModel): suspend CoroutineScope.() -> Unit = {
    val settings: SettingsEditor = model.settingsFlow
    settings.setBackgroundNotifications(true)
}
