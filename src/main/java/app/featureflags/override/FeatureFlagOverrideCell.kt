/*
 * Renders one override-list entry by handing the view model and item straight to FlagItemRow.
 */
package app.featureflags.override

import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.ui.screens.settings.about.developer.featureflagoverride.FeatureFlagOverrideViewModel

@Composable
fun FeatureFlagOverrideCell(model: FeatureFlagOverrideViewModel, item: FeatureFlagOverrideItem) {
    FlagItemRow(model, item)
}
