/*
 * Defines reads of typed flag values, writes of overrides, and a stream that signals when values
 * may have changed.
 */
package config.featureflag

import kotlinx.coroutines.flow.SharedFlow

interface FeatureFlagSource {
    val updates: SharedFlow<Unit>

    fun getBoolean(key: FeatureFlag): Boolean
    fun isOverridden(key: FeatureFlag): Boolean
    suspend fun setOverride(key: FeatureFlag, value: String?)
    fun getString(key: FeatureFlag): String
    fun getInt(key: FeatureFlag): Int
}
