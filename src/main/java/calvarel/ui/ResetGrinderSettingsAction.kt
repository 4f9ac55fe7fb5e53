package calvarel.ui

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.params.EventParameters
import com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel.CalvaRelViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ResetGrinderSettingsAction(
    private val viewModel: CalvaRelViewModel
) : () -> Unit {
    /**
     * Logs the analytics event first, then clears the recipe's grind setting. Without a grinder,
     * nothing is committed.
     */
    override fun invoke() {
        AnalyticsEvent.getInstance().log(EventParameters(3).bundle, "grinder_settings_reset")
        viewModel.setRecipeGrindSetting(null)
        val grinder = viewModel.getGrinder()
        if (grinder != null) {
            // Runs on Dispatchers.IO in viewModelScope, so the commit is cancelled together with
            // the ViewModel.
            viewModel.viewModelScope
                .launch(Dispatchers.IO, block = CommitGrinderSettingSuspend(viewModel, grinder, null))
        }
    }
}
