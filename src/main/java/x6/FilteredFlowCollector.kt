package x6

import kotlinx.coroutines.flow.FlowCollector

import androidx.navigation.NavBackStackEntry
/**
 * A [FlowCollector] decorator that passes through only those emissions whose
 * nested `B.H` value equals "none", forwarding them to [upstream].
 * All others are silently dropped.
 */
class FilteredFlowCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every emitted value must be a NavBackStackEntry; any other type throws ClassCastException.
        val entry = value as NavBackStackEntry
        if (entry.B.H == "none") {
            upstream.emit(value)
        }
    }
}
