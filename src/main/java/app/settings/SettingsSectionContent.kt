/*
 * Recomposition callback that calls SettingsPreferencesSection again, using the stored view model,
 * navigator and flags and the composer passed in at restart time.
 */
package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import com.bratavia.aeromatic.ui.screens.settings.SettingsViewModel

// Restarts the preferences section with the caller's changed flags on recomposition.
internal class SettingsSectionContent(
    private val viewModel: SettingsViewModel,
    private val navigator: NavController,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // ORing 1 sets the lowest bit of the stored flags before they pass through
        // updateChangedFlags.
        SettingsPreferencesSection(viewModel, navigator, composer, updateChangedFlags(changed or 1))
    }
}
