package com.bratavia.aeromatic.ui.screens.settings.about.developer.featureflagoverride

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import app.featureflags.override.FeatureFlagOverrideItem
import kotlinx.coroutines.launch

class FeatureFlagOverrideViewModel internal constructor(
    private val featureFlagManager: FeatureFlagSource
) : ViewModel() {

    val flagItems = mutableStateOf<List<FeatureFlagOverrideItem>>(emptyList())

    init {
        // Filled right away so the list isn't empty while waiting for the first update.
        refreshFlags()
        viewModelScope.launch {
            featureFlagManager.updates.collect {
                refreshFlags()
            }
        }
    }

    /**
     * Rebuilds the whole list on every change, with one item per FeatureFlag entry in declaration
     * order.
     */
    private fun refreshFlags() {
        flagItems.value = FeatureFlag.values().map { flag ->
            FeatureFlagOverrideItem(
                flag = flag,
                // Flags without a string value fall back to their numeric value
                currentValue = featureFlagManager.getString(flag).ifEmpty { featureFlagManager.getInt(flag).toString() },
                isOverridden = featureFlagManager.isOverridden(flag)
            )
        }
    }
}
