package x6

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] decorator that passes through only those emissions whose
 * destination route equals "none", forwarding them to [upstream].
 * All others are silently dropped.
 */
class FilteredFlowCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every emitted value must be a NavBackStackEntry; any other type throws ClassCastException.
        val entry = value as NavBackStackEntry
        if (entry.destination.route == "none") {
            upstream.emit(value)
        }
    }
}
