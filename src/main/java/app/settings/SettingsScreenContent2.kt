/*
 * Stores the arguments of SettingsPurchasesSection so that it can be called again later as a
 * (Composer, Int) callback. The view model and both controllers are forwarded unchanged.
 */
package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.ui.screens.settings.SettingsViewModel

internal class SettingsScreenContent2(
    private val viewModel: SettingsViewModel,
    private val navigator: NavHostController,
    private val navigatorAlt: NavHostController,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // The incoming p2 is ignored. The stored flags get their lowest bit set, so changed = 4
        // becomes 5 before updateChangedFlags adjusts it.
        val flags = updateChangedFlags(changed or 1)
        SettingsPurchasesSection(viewModel, navigator, navigatorAlt, p1, flags)
    }
}
