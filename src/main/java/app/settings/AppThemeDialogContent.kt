/*
 * Shows a Material dialog with a single-choice list of app themes. Rows follow the declaration
 * order of AppTheme, and the row for the theme in the view model's settings state starts selected.
 * Choosing a row passes its index to SetAppThemeAction.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AppTheme
import com.bratavia.aeromatic.ui.screens.settings.SettingsViewModel
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.listItemsSingleChoice
import com.vanpra.composematerialdialogs.title

internal class AppThemeDialogContent(private val viewModel: SettingsViewModel) {
    @Composable
    operator fun invoke(scope: MaterialDialogScope) {
        scope.title(res = R.string.settings_app_theme)
        // Labels are built in AppTheme.values() order, and SetAppThemeAction relies on that order
        // when it maps a row index back to a theme.
        val entries = AppTheme.values().map { stringResource(it.stringResId) }
        // indexOfFirst returns -1 if no theme matches the stored one.
        val selectedOption = AppTheme.values().indexOfFirst { it == viewModel.settingsState.value.appTheme }
        scope.listItemsSingleChoice(
            list = entries,
            initialSelection = selectedOption,
            onChoiceChange = SetAppThemeAction(viewModel)
        )
    }
}
