package app.sync

import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every event from any other source to upstream unchanged and in order.
 */
internal class RepositoryEventFilter(
    private val upstream: FlowCollector<RepositoryEvent>,
) : FlowCollector<RepositoryEvent> {
    override suspend fun emit(value: RepositoryEvent) {
        // Skip events produced by the account sync itself
        if (value.source != RepositoryEventSource.ACCOUNT_SYNC) {
            upstream.emit(value)
        }
    }
}
