/*
 * Row data pairing a flag with its JSON text and override status.
 */
package app.featureflags.override

import config.featureflag.FeatureFlag

data class FeatureFlagOverrideItem(
    val key: FeatureFlag,
    val json: String,
    val isOverriden: Boolean,
)
