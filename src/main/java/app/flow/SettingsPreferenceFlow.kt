/*
 * Untyped counterpart of PreferenceFlow: it accepts a key of any value type and emits Any?, so
 * collectors must cast the value. Like PreferenceFlow, it emits defaultValue for an absent key on
 * every snapshot.
 */
package app.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsPreferenceFlow(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<*>,
    private val defaultValue: Any?,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[key] ?: defaultValue)
            }
        })
    }
}
