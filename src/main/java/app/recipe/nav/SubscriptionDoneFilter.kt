package app.recipe.nav

import app.flow.StopwatchEvent
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionDoneFilter<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun m(value: T) {
        // Only ALL_DONE reaches the downstream collector. Every other value is dropped.
        if (value == StopwatchEvent.ALL_DONE) {
            collector.m(value)
        }
    }
}
