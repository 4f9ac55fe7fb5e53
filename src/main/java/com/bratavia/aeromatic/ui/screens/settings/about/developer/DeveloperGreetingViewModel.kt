/*
 * Exposes the developer-mode flag as Compose state that is seeded at construction and kept current
 * by the collector started in init.
 */
package com.bratavia.aeromatic.ui.screens.settings.about.developer

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.launch

class DeveloperGreetingViewModel internal constructor(
    private val featureFlagManager: FeatureFlagSource
) : ViewModel() {
    val developerModeEnabled = mutableStateOf(featureFlagManager.getBoolean(FeatureFlag.DEVELOPER_MODE_ENABLED))

    init {
        viewModelScope.launch {
            // Each emission is used only as a signal; the flag is re-read from the source rather
            // than taken from the emitted value.
            featureFlagManager.updates.collect {
                developerModeEnabled.value = featureFlagManager.getBoolean(FeatureFlag.DEVELOPER_MODE_ENABLED)
            }
        }
    }
}
