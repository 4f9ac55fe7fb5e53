/*
 * Serves feature flag values by layering local overrides on top of Firebase Remote Config. At
 * construction it configures the remote instance and starts a fetch whose completion listener
 * emits on updateEvents. It also launches a coroutine that mirrors the override preferences store
 * into the overrides map. setOverride writes only to the store; the collector then replaces
 * overrides and emits an update, so getters see a new override only after that round trip.
 */
package config.featureflag

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.bratavia.aeromatic.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FeatureFlagManager(
    val context: Context,
    val scope: CoroutineScope
    ): FeatureFlagSource {

    private val remoteConfig: FirebaseRemoteConfig

    /**
     * Has no replay or buffer, so an emit with no collector attached is lost, and with collectors
     * attached it suspends until each one has received it.
     */
    internal val updateEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    override val updates: SharedFlow<Unit> = updateEvents.asSharedFlow()
    // Locally stored overrides; they take precedence over remote config values
    var overrides: Map<FeatureFlag, String> = emptyMap()
    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = remoteConfigSettings {

            // A fetch within 3600 seconds (one hour) of the last successful fetch is served from
            // the cached values.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.feature_flag_defaults)

        remoteConfig.fetchAndActivate().addOnCompleteListener(FeatureFlagFetchListener(this))

        scope.launch {
            // Builds a map holding only the flags that have a stored string; store keys that match
            // no FeatureFlag key are ignored.
            context.featureFlagStore.data
                .map { prefs ->
                    FeatureFlag.values().associateWith { flag ->
                        prefs[stringPreferencesKey(flag.key)]
                    }.mapNotNull { (key, value) ->
                        value?.let { key to it }
                    }.toMap()
                }.collect(OverridesCollector(this@FeatureFlagManager))
        }
    }

    override fun getBoolean(key: FeatureFlag): Boolean {
        val override = overrides[key]
        return if (override != null) {
            // Only the exact text "true" or a nonzero integer counts as true: "1" and "-2" give
            // true, while "TRUE", "yes" and "false" give false.
            override == "true" || (override.toIntOrNull() ?: 0) != 0
        } else {
            remoteConfig.getBoolean(key.key)
        }
    }

    override fun isOverridden(key: FeatureFlag): Boolean {
        return overrides[key] != null
    }

    override suspend fun setOverride(key: FeatureFlag, value: String?) {
        val preferencesKey = stringPreferencesKey(key.key)
        context.featureFlagStore.edit { prefs ->
            if (value == null) {
                prefs.remove(preferencesKey)
            } else {
                prefs[preferencesKey] = value
            }
        }
    }

    override fun getString(key: FeatureFlag): String {
        return overrides[key] ?: remoteConfig.getString(key.key)
    }

    override fun getInt(key: FeatureFlag): Int {
        val override = overrides[key]
        return if (override != null) {
            override.toIntOrNull() ?: 0
        } else {
            remoteConfig.getLong(key.key).toInt()
        }
    }

    internal class OverridesCollector(private val manager: FeatureFlagManager) : FlowCollector<Map<FeatureFlag, String>> {
        override suspend fun emit(value: Map<FeatureFlag, String>) {
            // Comparing with the current map means repeated store emissions with unchanged
            // overrides raise no update event.
            if (manager.overrides != value) {
                manager.overrides = value
                manager.updateEvents.emit(Unit)
            }
        }
    }
}
