/*
 * Exposes the stored last sync version as a Flow<Long?>, passing each upstream value through
 * PositiveLongCollector.
 */
package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SyncVersionFlow(
    val upstream: Flow<Long>
): Flow<Long?> {
    override suspend fun collect(
        collector: FlowCollector<Long?>,
    ) {
        upstream.collect(
            PositiveLongCollector(
                collector = collector
            )
        )
    }

    class PositiveLongCollector(
        val collector: FlowCollector<Long?>
    ): FlowCollector<Any?> {
        override suspend fun emit(
            value: Any?,
        ) {
            // A version of zero or below is emitted as null.
            val input = (value as Number).toLong()
            // takeIf returns null when the predicate fails, so 42 is passed on as 42 while 0
            // becomes null. A value that is not a Number throws ClassCastException above.
            collector.emit(input.takeIf { it > 0 })
        }
    }
}
