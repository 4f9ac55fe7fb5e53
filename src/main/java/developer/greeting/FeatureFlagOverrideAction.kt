package developer.greeting

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.bratavia.aeromatic.ui.screens.settings.about.developer.DeveloperGreetingViewModel

// Opens the feature flag override screen when developer mode is on and the photo is turned to between 80 and 100 degrees.
class FeatureFlagOverrideAction(
    private val viewModel: DeveloperGreetingViewModel,
    private val navController: NavController,
    private val snapshotState: MutableState<Float>
) : () -> Unit by {
    /**
     * Both bounds are exclusive, so an angle of exactly 80 or 100 does nothing.
     */
    if (viewModel.developerModeEnabled.value && snapshotState.value > 80f && snapshotState.value < 100f) {
        navController.navigate("settings/feature_flag_override")
    }
}
