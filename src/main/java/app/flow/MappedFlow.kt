/*
 * Turns a flow of DataStore preferences into a flow of the single value stored under one key,
 * emitting null while that key is unset. Each upstream element is cast to Preferences, so any
 * other element type fails with a ClassCastException.
 */
package app.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal implementation for mapped DataStore values.
 */
internal class MappedFlow(
    private val upstream: Flow<*>,
    private val key: Preferences.Key<*>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each upstream emission produces exactly one downstream emission, so repeated identical
        // values are passed on unfiltered.
        upstream.collect { prefs ->
            collector.emit((prefs as Preferences)[key])
        }
    }
}
