package config.featureflag

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The developer's feature-flag overrides (FeatureFlagManager), one string per FeatureFlag.key.
 */
val Context.featureFlagStore: DataStore<Preferences> by preferencesDataStore(name = "feature_flag_overrides")
