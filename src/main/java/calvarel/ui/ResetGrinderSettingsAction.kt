/*
 * Logs a grinder_settings_reset analytics event, clears the recipe's grind setting, then commits
 * for the selected grinder on the IO dispatcher within the view model's scope.
 */
package calvarel.ui

import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel.CalvaRelViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ResetGrinderSettingsAction(
    private val viewModel: CalvaRelViewModel
) : () -> Unit {
    override fun invoke() {
        Firebase.analytics.logEvent("grinder_settings_reset") {}
        // The setting is cleared before the commit is launched, so this write happens first.
        viewModel.setRecipeGrindSetting(null)
        val grinder = viewModel.grinder
        if (grinder != null) {
            viewModel.viewModelScope
                .launch(Dispatchers.IO) { commitGrinderSettingSuspend(viewModel, grinder) }
        }
    }
}
