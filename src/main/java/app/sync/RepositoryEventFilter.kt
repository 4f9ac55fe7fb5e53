/*
 * Passes repository events on to the wrapped collector unless their source is ACCOUNT_SYNC.
 * Dropped events are not emitted at all, so the collector sees only changes from other sources.
 */
package app.sync

import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventSource
import kotlinx.coroutines.flow.FlowCollector

internal class RepositoryEventFilter<T>(
    private val upstream: FlowCollector<RepositoryEvent<T>>,
) : FlowCollector<RepositoryEvent<T>> {
    override suspend fun emit(value: RepositoryEvent<T>) {
        // Skip events produced by the account sync itself
        if (value.source != RepositoryEventSource.ACCOUNT_SYNC) {
            upstream.emit(value)
        }
    }
}
