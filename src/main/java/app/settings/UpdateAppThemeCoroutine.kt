package app.settings

import com.bratavia.aeromatic.model.AppTheme
import com.bratavia.aeromatic.ui.screens.settings.SettingsViewModel

/**
 * Stores the chosen app theme through the view model's settings store.
 */
suspend fun updateAppThemeCoroutine(
    viewModel: SettingsViewModel,
    theme: AppTheme,
) {
    // Must run in a coroutine; any exception from the store reaches the caller.
    viewModel.settingsFlow.setAppTheme(theme)
}
