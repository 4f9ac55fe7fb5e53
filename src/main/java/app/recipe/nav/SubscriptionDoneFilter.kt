package app.recipe.nav

import app.flow.StopwatchEvent
import fj.d_2

class SubscriptionDoneFilter<T>(
    private val collector: d_2<T>,
) : d_2<T> {
    override suspend fun m(value: T) {
        // Only ALL_DONE reaches the downstream collector. Every other value is dropped.
        if (value == StopwatchEvent.ALL_DONE) {
            collector.m(value)
        }
    }
}
