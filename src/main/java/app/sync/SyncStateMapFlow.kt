/*
 * Exposes one preference key as a Flow: each collect runs the upstream Preferences flow through a
 * SyncStateMapCollector, substituting the default for missing keys.
 */
package app.sync

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SyncStateMapFlow<V>(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<V>,
    private val defaultValue: V,
) : Flow<V> {
    override suspend fun collect(collector: FlowCollector<V>) {
        upstream.collect(SyncStateMapCollector(collector, key, defaultValue))
    }
}
