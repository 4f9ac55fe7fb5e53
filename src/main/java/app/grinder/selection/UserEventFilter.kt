/*
 * Passes on to the delegate only repository events whose source is USER; values must be
 * RepositoryEvent instances, or the cast throws.
 */
package app.grinder.selection

import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventSource
import kotlinx.coroutines.flow.FlowCollector

class UserEventFilter<T>(
    private val delegate: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as RepositoryEvent<*>).source == RepositoryEventSource.USER) {
            delegate.emit(value)
        }
    }
}
