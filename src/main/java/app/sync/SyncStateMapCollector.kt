/*
 * Turns each Preferences snapshot into the value stored under one key, emitting the default when
 * the key is absent.
 */
package app.sync

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class SyncStateMapCollector<V>(
    private val collector: FlowCollector<V>,
    private val key: Preferences.Key<V>,
    private val defaultValue: V,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[key] ?: defaultValue)
    }
}
