/*
 * Applies a theme chosen by list index. It maps the index to an AppTheme, logs the theme name to
 * analytics, and then launches updateAppTheme in the view model's coroutine scope.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.model.AppTheme
import com.bratavia.aeromatic.ui.screens.settings.SettingsViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.launch

internal class SetAppThemeAction(private val viewModel: SettingsViewModel) : Function1<Int, Unit> {
    override operator fun invoke(value: Int) {
        // For example, index 1 selects AppTheme.values()[1]. An index outside the enum's range
        // throws here, before anything is logged.
        val newTheme = AppTheme.values()[value]
        Firebase.analytics.logEvent("settings_toggle_app_theme") {
            param("app_theme", newTheme.name)
        }
        viewModel.viewModelScope.launch { viewModel.updateAppTheme(newTheme) }
    }
}
