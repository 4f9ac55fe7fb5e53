package app.featureflags.override

import androidx.compose.runtime.MutableState

/**
 * Copies the item's JSON into the dialog's editable value.
 */
suspend fun SyncJsonValueCoroutine(item: FeatureFlagOverrideItem, valueState: MutableState<String>) {
    // Discards any unsaved edit in valueState each time it runs.
    valueState.value = item.json
}
