/*
 * Builds an editable list of every feature flag with its current value and override status. The
 * list is rebuilt at construction and on each update from the flag source. Override edits and
 * clears are forwarded to the source in the view model's scope.
 */
package com.bratavia.aeromatic.ui.screens.settings.about.developer.featureflagoverride

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import app.featureflags.override.FeatureFlagOverrideItem
import app.featureflags.override.clearOverrideAction
import kotlinx.coroutines.launch

class FeatureFlagOverrideViewModel internal constructor(
    val featureFlagManager: FeatureFlagSource
) : ViewModel() {

    val flagItems = mutableStateOf<List<FeatureFlagOverrideItem>>(emptyList())

    init {
        // Runs before collecting, so the list is filled even if updates never emits.
        refreshFlags()
        viewModelScope.launch {
            featureFlagManager.updates.collect {
                refreshFlags()
            }
        }
    }

    private fun refreshFlags() {
        // flagItems is assigned only here, so changes from setJson and clearOverride reach the
        // list only through a later emission of updates.
        flagItems.value = FeatureFlag.values().map { flag ->
            FeatureFlagOverrideItem(
                key = flag,
                // Flags without a string value fall back to their numeric value
                json = featureFlagManager.getString(flag).ifEmpty { featureFlagManager.getInt(flag).toString() },
                isOverriden = featureFlagManager.isOverridden(flag)
            )
        }
    }

    fun setJson(item: FeatureFlagOverrideItem, json: String) {
        viewModelScope.launch { featureFlagManager.setOverride(item.key, json) }
    }

    fun clearOverride(item: FeatureFlagOverrideItem) {
        viewModelScope.launch { clearOverrideAction(this@FeatureFlagOverrideViewModel, item) }
    }
}
