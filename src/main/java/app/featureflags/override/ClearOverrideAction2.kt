package app.featureflags.override

import com.bratavia.aeromatic.ui.screens.settings.about.developer.featureflagoverride.FeatureFlagOverrideViewModel

// Removes the stored override for the item's flag.
suspend fun clearOverrideAction(
    viewModel: FeatureFlagOverrideViewModel,
    override: FeatureFlagOverrideItem,
) {
    // Passing null removes the override instead of storing a value.
    viewModel.featureFlagManager.setOverride(
        override.key,
        null,
    )
}
